/*
 * Told, with AdError details, that a load failed; callers handle RemoteException.
 */
package app.ads.di;

import android.os.RemoteException;
import com.google.android.gms.ads.AdError;

public interface MediationCallback {
    void onLoadFailed(AdError details) throws RemoteException;
}
