/*
 * Dispatches two home-screen click actions by type. Type 0 switches the connection, passing the
 * connected state read at click time. Any other value opens SetActivity when clicks are allowed.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.demo.rocket.page.HomeActivity;
import com.demo.rocket.page.SetActivity;

import servers.ConnectionManager;

public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    public final HomeActivity target;

    public HomeClickListener(HomeActivity homeActivity, int type) {
        this.type = type;
        this.target = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    HomeActivity activity = this.target;
                    activity.switchConnection(ConnectionManager.INSTANCE.isConnected());
                    return;
                }
            default:
                {
                    HomeActivity activity = this.target;
                    if (activity.clickable) {
                        activity.startActivity(new Intent(activity, SetActivity.class));
                    }
                    // Checked even when clickable is false, so any click here handles a connected
                    // state whose dialog flag is not yet set.
                    if (!activity.dialogShown && ConnectionManager.INSTANCE.isConnected()) {
                        activity.handleConnectedState();
                    }
                    return;
                }
        }
    }
}
