/*
 * Checks WeChat sharing end to end under Robolectric. A local HTTP server serves the share image,
 * and the page's share call fetches it off the main thread and then starts WeChat through the stub
 * API. The test reads the started intent's extras, including a 100x100 thumbnail made from the
 * image. A missing image falls back to the app icon, and WeChat's answers are replayed by starting
 * WXEntryActivity with an error code.
 */
package com.prinetro.fire233;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.prinetro.xxtl.google.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WxShareTest extends PageTestBase {
    private HttpServer server;

    /** Serves a red 20x20 PNG at /icon.png on 127.0.0.1; every other path is not found. */
    @Before
    public void serveIcon() throws Exception {
        // The image is pure red, so the thumbnail's centre pixel can be checked exactly after
        // scaling to 100x100.
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                image.setRGB(x, y, 0xFF0000);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system pick a free port, and share reads the chosen port back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            // The length is known in advance, so the response is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The page shares; the icon is fetched in the background; WeChat is started. */
    private Intent share(String type, String path) throws InterruptedException {
        page.share("{\"type\":\"" + type + "\",\"title\":\"T\",\"message\":\"M\",\"url\":\"http://game.example/s\","
                + "\"img_url\":\"http://127.0.0.1:" + server.getAddress().getPort() + path + "\"}");
        // The image is fetched on another thread, so the main looper is drained and polled every
        // 50 ms, up to 200 times (about 10 seconds), until WeChat's intent appears.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                assertEquals(IWXAPI.ACTION_SEND, started.getAction());
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("WeChat was not started");
    }

    private static int thumbnailCentre(Intent wx) {
        byte[] thumb = wx.getByteArrayExtra(IWXAPI.EXTRA_THUMB_DATA);
        Bitmap bitmap = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        // The thumbnail is 100x100 whatever the source size, as the 20x20 image shows.
        assertEquals(100, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        return bitmap.getPixel(50, 50);
    }

    @Test
    public void wxShareStartsWeChatWithTheDownloadedIcon() throws Exception {
        Intent wx = share("wx", "/icon.png");
        assertEquals(SendMessageToWX.Req.WXSceneSession, wx.getIntExtra(IWXAPI.EXTRA_SCENE, -1));
        assertEquals("wx0000000000000001", wx.getStringExtra(IWXAPI.EXTRA_APP_ID));
        assertEquals("T", wx.getStringExtra(IWXAPI.EXTRA_TITLE));
        assertEquals("M", wx.getStringExtra(IWXAPI.EXTRA_DESCRIPTION));
        assertEquals("http://game.example/s", wx.getStringExtra(IWXAPI.EXTRA_WEBPAGE_URL));
        assertNotNull(wx.getStringExtra(IWXAPI.EXTRA_TRANSACTION));
        assertEquals(Color.RED, thumbnailCentre(wx));
    }

    @Test
    public void timelineShareWithoutIconUsesTheAppIcon() throws Exception {
        // The server answers /missing.png with a 404, so the thumbnail must come from the app icon
        // instead of being red.
        Intent wx = share("wxtl", "/missing.png");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, wx.getIntExtra(IWXAPI.EXTRA_SCENE, -1));
        assertEquals(0xFF1E5AC8, thumbnailCentre(wx));
    }

    @Test
    public void weChatAnswersEndInShareCallback() throws Exception {
        // Each code is paired with the status at the same index; -1, which is neither OK nor
        // cancel, maps to ERROR.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, -1};
        String[] statuses = {"SUCCESS", "CANCEL", "ERROR"};
        for (int i = 0; i < codes.length; i++) {
            Intent answer = new Intent(activity, WXEntryActivity.class).putExtra(IWXAPI.EXTRA_ERR_CODE, codes[i]);
            // WXEntryActivity finishes within onCreate, so create alone is enough and the activity
            // must already be finishing.
            assertEquals(true, Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
            assertEquals(statuses[i], callback("shareCallback").getString("status"));
        }
    }
}
