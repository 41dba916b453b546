// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the receiver of a mediation load failure.
package com.google.android.gms.ads.mediation;

import errors.LoadError;

public interface b_2 {
    void f(LoadError error);
}
