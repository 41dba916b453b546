/*
 * Routes a boolean activity result by type. Type 0 drives HomeActivity's connect retry and click
 * state, and type 1 forwards the result to VpnRequestActivity.onPermissionResult with its
 * activity.
 */
package app.listener;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.demo.rocket.page.HomeActivity;
import com.github.shadowsocks.VpnRequestActivity;

public final class ActivityResultHandler implements ActivityResultCallback<Boolean> {
    public final int type;
    public final Object target;

    public ActivityResultHandler(VpnRequestActivity vpnRequestActivity) {
        this.type = 1;
        this.target = vpnRequestActivity;
    }

    public ActivityResultHandler(HomeActivity homeActivity) {
        this.type = 0;
        this.target = homeActivity;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        switch (this.type) {
            case 0:
                {
                    HomeActivity activity = (HomeActivity) this.target;
                    // The flag is cleared before retryConnect, so a false result triggers at most
                    // one retry per pending flag; a second false result reaches the else branch.
                    if (!result && activity.retryPending) {
                        activity.retryPending = false;
                        activity.retryConnect();
                    } else {
                        activity.clickable = true;
                        Toast.makeText(activity, "Connected fail", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            default:
                // Only the VpnRequestActivity constructor sets a type other than 0, so the cast
                // matches.
                VpnRequestActivity.onPermissionResult((VpnRequestActivity) this.target, result);
                return;
        }
    }
}
