/*
 * Declares one method, L2, taking a k0_2 request argument.
 */
package app.ads.di;

import com.google.android.gms.internal.ads.k0_2;

public interface AdLoadListener {
    void L2(k0_2 request);
}
