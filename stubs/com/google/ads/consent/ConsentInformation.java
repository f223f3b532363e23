// Stand-in for the consent service: it cannot ask the consent server, so the location is unknown
// and consent counts as required.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation c(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** Whether the user is in the EEA or of unknown location. */
    public boolean e() {
        return true;
    }
}
