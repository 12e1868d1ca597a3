/*
 * Sends debug messages to Android's log under the given tag.
 */
package com.prinetro.fire233.sdk.util;

import android.util.Log;

public class LOG {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
