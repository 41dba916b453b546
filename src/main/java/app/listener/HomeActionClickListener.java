/*
 * Handles home-screen action clicks. For type 0, it invokes a HomeCountryLauncher at once when
 * ServerRepository already holds servers. Otherwise it fetches the server list, with
 * ServerRepository.loading guarding against a second request, and shows a LoadingDialog. Any other
 * type replays the click on the connect layout.
 */
package app.listener;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.demo.rocket.page.HomeActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.rocketapp.supertool.R;

import app.AppContextHolder;
import t4.LoadingDialog;
import servers.ActionWrapperLambda;
import servers.ConnectionManager;
import servers.NoOpLambda;
import servers.ServerRepository;
import util.ServerListCallback;

import java.util.Locale;

public final class HomeActionClickListener implements View.OnClickListener {
    public final int type;

    public HomeActionClickListener(HomeActivity homeActivity, int type) {
        this.type = type;
        this.target = homeActivity;
    }

    public final HomeActivity target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    HomeActivity activity = this.target;
                    // Clicks are ignored while clickable is false, but the connected-state check
                    // below still runs.
                    if (activity.clickable) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        HomeCountryLauncher action = new HomeCountryLauncher(activity);
                        // With no cached servers, the click either waits on a fetch already in
                        // flight or starts one; the launcher runs immediately only when servers
                        // exist.
                        if (ServerRepository.servers.isEmpty()) {
                            if (ServerRepository.loading) {
                                // A fetch is already running, so only a dialog with a no-op action
                                // is shown, and the launcher is not passed along.
                                new LoadingDialog(NoOpLambda.INSTANCE).show(supportFragmentManager, "LoadingDialog");
                            } else {
                                // Set before sending, so a click arriving during the request takes
                                // the loading branch instead of issuing a duplicate fetch.
                                ServerRepository.loading = true;
                                // Headers carry the default locale's country code under APQM and
                                // the app package name under QOKS.
                                Request request = OkGo.get("https://api.service.example/son/sqnd/")
                                        .headers("APQM", Locale.getDefault().getCountry())
                                        .headers("QOKS", AppContextHolder.getContext().getPackageName());
                                Context context = AppContextHolder.getContext();
                                String androidId;
                                // Any lookup failure falls back to an empty id, so the QNS header
                                // is always added before execute.
                                try {
                                    androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                                    // A missing id and the known shared emulator id are both sent as empty.
                                    if (androidId == null || "9774d56d682e549c".equals(androidId)) {
                                        androidId = "";
                                    }
                                } catch (Exception exception) {
                                    androidId = "";
                                }
                                // The response goes to ServerListCallback, while the dialog below
                                // receives the launcher wrapped in ActionWrapperLambda.
                                request.headers("QNS", androidId).execute(new ServerListCallback());
                                new LoadingDialog(new ActionWrapperLambda(action)).show(supportFragmentManager, "LoadingDialog");
                            }
                        } else {
                            action.invoke();
                        }
                    }
                    // Runs whether or not the click was accepted, calling handleConnectedState
                    // while connected unless the dialog flag is already set.
                    if (!activity.dialogShown && ConnectionManager.INSTANCE.isConnected()) {
                        activity.handleConnectedState();
                    }
                    return;
                }
            default:
                {
                    HomeActivity activity = this.target;
                    ((RelativeLayout) activity.findCachedViewById(R.id.connect_layout)).performClick();
                    return;
                }
        }
    }
}
