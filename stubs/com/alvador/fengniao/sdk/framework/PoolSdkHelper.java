// Stand-in for the channel and billing SDK, which is not to be had here. It gives its own channel
// id and answers every payment unpaid, unless a test's own call to setPaidForTest says otherwise.
package com.alvador.fengniao.sdk.framework;

import com.google.gson.Gson;

public class PoolSdkHelper {
    public static final String CHANNEL_ID = "stub";

    private static boolean sPaid = false;

    public static String getGameChannelId() {
        return CHANNEL_ID;
    }

    public static void pay(PoolPayInfo info, PoolPayListener listener) {
        if (sPaid) {
            listener.onPaySuccess(new Gson().toJson(info));
        } else {
            listener.onPayFailed(info.tradeNo, "unpaid: billing is a stand-in");
        }
    }

    /** For tests only. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }
}
