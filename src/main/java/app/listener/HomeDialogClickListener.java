/*
 * Dialog button listener that finishes the owning HomeActivity whichever button was pressed;
 * dialog and which are ignored.
 */
package app.listener;

import android.content.DialogInterface;

import com.demo.rocket.page.HomeActivity;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity owner;

    public HomeDialogClickListener(HomeActivity homeActivity) {
        this.owner = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.finish();
    }
}
