// Stand-in for the ad service's adapter creator handed to the settings client.
package com.google.android.gms.internal.ads;

public class o10 {
}
