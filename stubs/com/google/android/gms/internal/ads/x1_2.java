// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the receiver of a named message to an ad's JavaScript.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface x1_2 {
    void a(String name, Map params);
}
