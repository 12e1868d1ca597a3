/*
 * Checks payment through the stub billing SDK. An unpaid order answers payCallback with ERROR and
 * a statusMessage of "fail:" followed by the trade number, and a paid one answers with SUCCESS and
 * the order echoed back as a JSON string in data.
 */
package com.prinetro.fire233;

import static org.junit.Assert.assertEquals;

import com.alvador.fengniao.sdk.framework.PoolSdkHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class PayTest extends PageTestBase {

    private static String order(String tradeNo) {
        return "{\"amount\":\"6\",\"productID\":\"gem60\",\"productName\":\"60 gems\",\"tradeNo\":\"" + tradeNo + "\"}";
    }

    /**
     * Resets the stub's static flag so that the paid state set in a test does not carry into later
     * tests.
     */
    @After
    public void unpaid() {
        PoolSdkHelper.setPaidForTest(false);
    }

    @Test
    public void payAnswersEachOrderUnpaidOrPaid() throws Exception {
        page.pay(order("T1"));
        JSONObject result = callback("payCallback");
        assertEquals("ERROR", result.getString("status"));
        assertEquals("fail:T1", result.getString("statusMessage"));
        page.pay(order("T2"));
        assertEquals("fail:T2", callback("payCallback").getString("statusMessage"));

        PoolSdkHelper.setPaidForTest(true);
        page.pay(order("T3"));
        result = callback("payCallback");
        assertEquals("SUCCESS", result.getString("status"));
        // data arrives as a string here, so it is parsed a second time.
        JSONObject paid = new JSONObject(result.getString("data"));
        assertEquals("T3", paid.getString("tradeNo"));
        assertEquals("gem60", paid.getString("productID"));
    }
}
