// Stand-in for the ad service's banner view: no network and no ad; a load is answered at once
// through the listener, and the view keeps the last request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b2.c_2;

public class AdView extends View {
    private c_2 adListener;
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    /** Loads a banner. */
    public void a(AdRequest request) {
        this.request = request;
        if (adListener != null) {
            adListener.e();
        }
    }

    /** Pause. */
    public void b() {
    }

    /** Resume. */
    public void c() {
    }
}
