// Stand-in for the AppLovin MAX SDK: the error handed to the load-failed callbacks. Every
// stand-in load fails with "no fill" (code 204); the app reads none of the error's members.
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    private MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error every stand-in load reports: no ad to serve. */
    public static MaxError noFill() {
        return new MaxError(204, "No Fill");
    }
}
