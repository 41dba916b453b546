/*
 * Holds the four objects behind one request's component: the parent graph, the ads component, the
 * z0_2 request and its AdSpace. It stores them as given and builds nothing itself.
 */
package app.ads.di;

import com.google.android.gms.internal.ads.z0_2;

/** The child component of one ad request. */
public final class RequestComponentImpl implements RequestComponentApi {
    public final ParentComponent parent;
    public final AdsComponent ads;
    public final z0_2 request;
    public final AdSpace space;

    public RequestComponentImpl(ParentComponent parent, AdsComponent ads, z0_2 request, AdSpace space) {
        this.parent = parent;
        this.ads = ads;
        this.request = request;
        this.space = space;
    }
}
