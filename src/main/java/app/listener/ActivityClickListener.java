/*
 * One click listener class serves two screens. The constructor picks the action: type 0 closes a
 * ConnectResultActivity, and type 1 opens WebActivity from a SetActivity. The target is stored as
 * Object and cast back in onClick according to type.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.demo.rocket.page.ConnectResultActivity;
import com.demo.rocket.page.SetActivity;
import com.demo.rocket.page.WebActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActivityClickListener(SetActivity setActivity) {
        this.type = 1;
        this.target = setActivity;
    }

    public ActivityClickListener(ConnectResultActivity connectResultActivity) {
        this.type = 0;
        this.target = connectResultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ConnectResultActivity activity = (ConnectResultActivity) this.target;
                    activity.finish();
                    return;
                }
            // Every type other than 0 takes this branch, and only the SetActivity constructor sets
            // such a value (1), so the cast matches.
            default:
                {
                    SetActivity activity = (SetActivity) this.target;
                    activity.startActivity(new Intent(activity, WebActivity.class));
                    return;
                }
        }
    }
}
