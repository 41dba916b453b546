// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): an immutable list.
package com.google.android.gms.internal.ads;

import app.ads.di.ListBuilder;
import java.util.AbstractList;

public abstract class p6_2 extends AbstractList<Object> {
    public static ListBuilder n() {
        return new ListBuilder();
    }
}
