/*
 * Runs one of three jobs chosen by kind, each acting on target with flag as its parameter. Kind 0
 * reads the persisted installation entry, registers it or refreshes its auth token, and writes the
 * result back. It then notifies ID listeners and either the token or the failure callback on the
 * InstallationsImpl. Kind 1 forwards flag to the registration-changed callback. Any other kind
 * treats target as a HomeActivity and sets its connect widgets to match the current
 * ConnectionManager state.
 */
package app.installation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.rocket.page.HomeActivity;
import com.rocketapp.supertool.R;

import app.callbacks.InstallationIdListener;
import app.persistence.PersistedInstallation;
import app.persistence.PersistedInstallationEntry;
import app.persistence.RegisteredInstallation;
import util.FlagResolver;
import servers.ConnectionManager;

import java.io.IOException;

public final class StateDispatchTask implements Runnable {

    /**
     * For kind 0 it forces a token refresh past the validator, for kind 1 it goes to
     * notifyRegistrationChanged, and for kind 2 it is the second argument of showConnectResult.
     */
    public final boolean flag;

    /**
     * Must be an InstallationsImpl for kind 0 and 1 and a HomeActivity otherwise; run casts it
     * without checking.
     */
    public final Object target;
    // 0: refresh the installation entry, 1: InstallationsImpl callback, 2: HomeActivity connection state
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InstallationsImpl installations = (InstallationsImpl) this.target;
                boolean force = this.flag;
                PersistedInstallationEntry entry;
                // Guarded by the in-process lock and the cross-process file lock
                synchronized (InstallationsImpl.lock) {
                    // acquire may return null, and the read then runs under the in-process monitor
                    // alone. The finally block releases the file lock even if the read throws.
                    CrossProcessFileLock fileLock = CrossProcessFileLock.acquire(installations.app.getApplicationContext(), "generatefid.lock");
                    try {
                        entry = installations.persistence.readPersistedEntry();
                    } finally {
                        if (fileLock != null) {
                            fileLock.releaseAndClose();
                        }
                    }
                }
                PersistedInstallationEntry updated;
                // The register or refresh call below runs with neither lock held. Its result is
                // written back under a fresh acquisition of both locks.
                try {
                    // Entries that are generated and not UNREGISTERED go to refreshAuthToken;
                    // every other entry goes to registerInstallation.
                    if (!entry.isNotGenerated() && ((RegisteredInstallation) entry).status != PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        // An unforced call on an entry the validator accepts stops here. Nothing
                        // is written, no listener is told and no token callback fires.
                        if (!force && installations.validator.isValid(entry)) {
                            return;
                        }
                        updated = installations.refreshAuthToken(entry);
                    } else {
                        updated = installations.registerInstallation(entry);
                    }
                } catch (InstallationsException e) {
                    installations.notifyFailure(e);
                    return;
                }
                synchronized (InstallationsImpl.lock) {
                    // Same locking pattern as the read: in-process monitor first, then the
                    // optional file lock, released in finally.
                    CrossProcessFileLock fileLock = CrossProcessFileLock.acquire(installations.app.getApplicationContext(), "generatefid.lock");
                    try {
                        installations.persistence.writeEntry(updated);
                    } finally {
                        if (fileLock != null) {
                            fileLock.releaseAndClose();
                        }
                    }
                }
                synchronized (installations) {
                    // Listeners hear only about a real change: there must be at least one, and the
                    // ID before and after the call must differ. Both entries are cast to
                    // RegisteredInstallation, and callbacks run while the installations monitor is
                    // held.
                    if (installations.listeners.size() != 0 && !((RegisteredInstallation) entry).firebaseInstallationId.equals(((RegisteredInstallation) updated).firebaseInstallationId)) {
                        for (InstallationIdListener listener : installations.listeners) {
                            listener.onIdChanged(((RegisteredInstallation) updated).firebaseInstallationId);
                        }
                    }
                }
                // Only a registered result updates the cached fid; errored or not-generated
                // results leave the previous value in place.
                if (updated.isRegistered()) {
                    String firebaseInstallationId = ((RegisteredInstallation) updated).firebaseInstallationId;
                    synchronized (installations) {
                        installations.fid = firebaseInstallationId;
                    }
                }
                // Errored is checked first, then not-generated, so exactly one of the three
                // callbacks fires for each result that reaches this point.
                if (updated.isErrored()) {
                    installations.notifyFailure(new InstallationsException(1));
                } else if (updated.isNotGenerated()) {
                    installations.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    installations.notifyTokenReceived(updated);
                }
                return;
            }

            case 1:
                ((InstallationsImpl) this.target).notifyRegistrationChanged(this.flag);
                break;

            // Reached for any kind other than 0 or 1, not just 2.
            default: {
                HomeActivity activity = (HomeActivity) this.target;
                switch (ConnectionManager.INSTANCE.getCurrentState()) {
                    // Idle layout: the static connect image and still rocket are shown, while both
                    // animations and the info panel are hidden. The menu is then refreshed through
                    // runOnUiThread and the country display updated.
                    case Stopped: {
                        View lottieView = activity.findCachedViewById(R.id.switch_lottie_view);
                        FlagResolver.setVisible(lottieView, false);
                        View connectImg = activity.findCachedViewById(R.id.switch_connect_img);
                        FlagResolver.setVisible(connectImg, true);
                        View disconnectImg = activity.findCachedViewById(R.id.switch_disconnect_img);
                        FlagResolver.setVisible(disconnectImg, false);
                        View rocketImg = activity.findCachedViewById(R.id.huojian_lottie_img);
                        FlagResolver.setVisible(rocketImg, true);
                        View rocketLottieView = activity.findCachedViewById(R.id.huojian_lottie_view);
                        FlagResolver.setVisible(rocketLottieView, false);
                        View infoLayout = activity.findCachedViewById(R.id.connect_info_layout);
                        FlagResolver.setVisible(infoLayout, false);
                        activity.showConnectResult(false, this.flag);
                        activity.runOnUiThread(activity::invalidateMenu);
                        activity.updateCountryUi();
                        break;
                    }
                    // Only the two animations are visible. No result is shown and the country
                    // display is not refreshed.
                    case Connecting: {
                        View lottieView = activity.findCachedViewById(R.id.switch_lottie_view);
                        FlagResolver.setVisible(lottieView, true);
                        View connectImg = activity.findCachedViewById(R.id.switch_connect_img);
                        FlagResolver.setVisible(connectImg, false);
                        View disconnectImg = activity.findCachedViewById(R.id.switch_disconnect_img);
                        FlagResolver.setVisible(disconnectImg, false);
                        View rocketImg = activity.findCachedViewById(R.id.huojian_lottie_img);
                        FlagResolver.setVisible(rocketImg, false);
                        View rocketLottieView = activity.findCachedViewById(R.id.huojian_lottie_view);
                        FlagResolver.setVisible(rocketLottieView, true);
                        View infoLayout = activity.findCachedViewById(R.id.connect_info_layout);
                        FlagResolver.setVisible(infoLayout, false);
                        break;
                    }
                    // The disconnect image and info panel are shown. The center text and flag icon
                    // both come from the fast server's country, looked up twice.
                    case Connected: {
                        View lottieView = activity.findCachedViewById(R.id.switch_lottie_view);
                        FlagResolver.setVisible(lottieView, false);
                        View connectImg = activity.findCachedViewById(R.id.switch_connect_img);
                        FlagResolver.setVisible(connectImg, false);
                        View disconnectImg = activity.findCachedViewById(R.id.switch_disconnect_img);
                        FlagResolver.setVisible(disconnectImg, true);
                        View rocketImg = activity.findCachedViewById(R.id.huojian_lottie_img);
                        FlagResolver.setVisible(rocketImg, false);
                        View rocketLottieView = activity.findCachedViewById(R.id.huojian_lottie_view);
                        FlagResolver.setVisible(rocketLottieView, false);
                        View infoLayout = activity.findCachedViewById(R.id.connect_info_layout);
                        FlagResolver.setVisible(infoLayout, true);
                        activity.showConnectResult(true, this.flag);
                        ((TextView) activity.findCachedViewById(R.id.center_server_text)).setText(ConnectionManager.INSTANCE.getFastServer().getCountry());
                        ((ImageView) activity.findCachedViewById(R.id.center_icon_img)).setImageResource(FlagResolver.resolve(ConnectionManager.INSTANCE.getFastServer().getCountry()));
                        activity.updateCountryUi();
                        break;
                    }
                    // Only the switch animation and disconnect image change. Every other view
                    // keeps the visibility it had in the previous state.
                    case Stopping: {
                        View lottieView = activity.findCachedViewById(R.id.switch_lottie_view);
                        FlagResolver.setVisible(lottieView, true);
                        View disconnectImg = activity.findCachedViewById(R.id.switch_disconnect_img);
                        FlagResolver.setVisible(disconnectImg, false);
                        break;
                    }
                    // Any other connection state leaves the screen untouched.
                    default:
                        break;
                }
                break;
            }
        }
    }

    /**
     * kind is stored as given, and run treats any value besides 0 and 1 as the HomeActivity
     * branch.
     */
    public StateDispatchTask(InstallationsImpl installations, boolean flag, int kind) {
        this.kind = kind;
        this.target = installations;
        this.flag = flag;
    }

    /**
     * Fixes kind at 2, so run takes the HomeActivity branch.
     */
    public StateDispatchTask(HomeActivity activity, boolean flag) {
        this.kind = 2;
        this.target = activity;
        this.flag = flag;
    }
}
