// Stand-in for the ad service's AdRequest: only the extras bundle ("npa" = "1" for non-personalised).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras;

    public AdRequest(Bundle extras) {
        this.extras = extras;
    }
}
