/*
 * Back or close click listener shared by three screens; the constructor records the screen in
 * type, and onClick casts target back to match. CountryActivity goes through onBackPressed, so its
 * own back handling runs, while SetActivity and WebActivity are finished directly.
 */
package app.listener;

import android.view.View;

import com.demo.rocket.page.CountryActivity;
import com.demo.rocket.page.SetActivity;
import com.demo.rocket.page.WebActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(CountryActivity countryActivity) {
        this.type = 0;
        this.target = countryActivity;
    }

    public NavigationClickListener(SetActivity setActivity) {
        this.type = 1;
        this.target = setActivity;
    }

    public NavigationClickListener(WebActivity webActivity) {
        this.type = 2;
        this.target = webActivity;
    }

    @Override
    public final void onClick(View view) {
        // type and target are final and set together, so each case's cast matches the constructor
        // that chose it.
        switch (this.type) {
            case 0:
                {
                    CountryActivity activity = (CountryActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    SetActivity activity = (SetActivity) this.target;
                    activity.finish();
                    return;
                }
            // Covers type 2; any value other than 0 or 1 lands here, and only the WebActivity
            // constructor produces one.
            default:
                {
                    WebActivity activity = (WebActivity) this.target;
                    activity.finish();
                    return;
                }
        }
    }
}
