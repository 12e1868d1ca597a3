/*
 * Drives QQ login and QQ share from the page's side and plays QQ's part. Each page call must start
 * QQ for a result carrying the configured app id, and the test hands answers back through the
 * activity's onActivityResult, as QQ would. The tests check the intent's extras and the status and
 * data that the page's ssoLoginCallback or shareCallback then receives, for success, cancel and
 * error answers.
 */
package com.prinetro.fire233;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class QQTest extends PageTestBase {

    private static final String QQ_SHARE =
            "{\"type\":\"qq\",\"title\":\"T\",\"message\":\"M\",\"url\":\"http://game.example/s\",\"img_url\":\"http://game.example/i.png\"}";

    /** QQ's request that the page's call started. */
    private IntentForResult qqRequest() {
        // This fails with a NullPointerException when the page's call started no activity for a
        // result.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("100000001", request.intent.getStringExtra(Tencent.EXTRA_APP_ID));
        return request;
    }

    /** QQ answers the request as QQ would, through the activity. */
    private void answer(IntentForResult request, int resultCode, Intent data) {
        // receiveResult goes through MainActivity.onActivityResult, so it also checks that the
        // activity passes results on to the bridge.
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
    }

    private static Intent response(String json) {
        return new Intent().putExtra(Tencent.EXTRA_RESPONSE, json);
    }

    private static Intent error() {
        // An OK result that carries an error code, which the handlers must report as ERROR and not
        // as SUCCESS.
        return new Intent().putExtra(Tencent.EXTRA_ERROR_CODE, -6).putExtra(Tencent.EXTRA_ERROR_MESSAGE, "denied");
    }

    @Test
    public void loginEndsInSsoLoginCallback() throws Exception {
        page.login();
        IntentForResult request = qqRequest();
        assertEquals(Tencent.ACTION_LOGIN, request.intent.getAction());
        assertEquals("get_user_info", request.intent.getStringExtra(Tencent.EXTRA_SCOPE));

        // uid comes from openid, expiretime from expires_in and accesstoken from access_token, and
        // the platform is reported as QQ_APP.
        answer(request, Activity.RESULT_OK, response("{\"openid\":\"O1\",\"expires_in\":\"7776000\",\"access_token\":\"A1\"}"));
        JSONObject result = callback("ssoLoginCallback");
        assertEquals("SUCCESS", result.getString("status"));
        JSONObject data = result.getJSONObject("data");
        assertEquals("O1", data.getString("uid"));
        assertEquals("7776000", data.getString("expiretime"));
        assertEquals("A1", data.getString("accesstoken"));
        assertEquals("QQ_APP", data.getString("platform"));
    }

    @Test
    public void loginAndShareAnswersGiveCancelAndError() throws Exception {
        page.login();
        IntentForResult login = qqRequest();
        // The same request is answered twice and each answer gives its own callback, so one login
        // can report more than once.
        answer(login, Activity.RESULT_CANCELED, null);
        assertEquals("CANCEL", callback("ssoLoginCallback").getString("status"));
        answer(login, Activity.RESULT_OK, error());
        assertEquals("ERROR", callback("ssoLoginCallback").getString("status"));

        page.share(QQ_SHARE);
        IntentForResult share = qqRequest();
        answer(share, Activity.RESULT_CANCELED, null);
        assertEquals("CANCEL", callback("shareCallback").getString("status"));
        answer(share, Activity.RESULT_OK, error());
        assertEquals("ERROR", callback("shareCallback").getString("status"));
    }

    @Test
    public void qqShareEndsInShareCallback() throws Exception {
        page.share(QQ_SHARE);
        IntentForResult request = qqRequest();
        assertEquals(Tencent.ACTION_SHARE, request.intent.getAction());
        assertEquals("T", request.intent.getStringExtra("title"));
        assertEquals("M", request.intent.getStringExtra("summary"));
        assertEquals("http://game.example/s", request.intent.getStringExtra("targetUrl"));
        assertEquals("http://game.example/i.png", request.intent.getStringExtra("imageUrl"));
        assertEquals("Fire 233", request.intent.getStringExtra("appName"));

        // A response with ret 0 is reported as SUCCESS.
        answer(request, Activity.RESULT_OK, response("{\"ret\":0}"));
        assertEquals("SUCCESS", callback("shareCallback").getString("status"));
    }
}
