// Stand-in for the services' Status: a status code and its connection result, if any.
package com.google.android.gms.common.api;

public class Status {
    public final int j;
    public final y2.b_2 m;

    public Status(int code, y2.b_2 connectionResult) {
        this.j = code;
        this.m = connectionResult;
    }
}
