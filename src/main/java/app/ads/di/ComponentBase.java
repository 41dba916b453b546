/*
 * Subclasses supply four factory methods. The two creators take a z0_2 plus either an AdSpace or a
 * t2_2, and the two accessors return the loader and signals components.
 */
package app.ads.di;

import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.z0_2;

/** A component of the ad graph: makes its per-request and per-ad children and exposes its entry points. */
public abstract class ComponentBase {
    public abstract RequestComponentApi newRequestComponent(z0_2 req, AdSpace space);

    public abstract d0_2 newAdComponent(z0_2 req, t2_2 adContext);

    public abstract LoaderComponent loaderComponent();

    public abstract SignalsComponent signals();
}
