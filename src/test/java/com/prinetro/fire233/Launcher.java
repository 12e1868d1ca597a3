package com.prinetro.fire233;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=Launcher
 */
public class Launcher extends PageTestBase {
    @Test
    public void run() {
        System.out.println("WebView loaded: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("JavaScript interface \"GameSDKAndroid\": " + page);
    }
}
