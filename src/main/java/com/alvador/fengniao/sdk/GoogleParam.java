package com.alvador.fengniao.sdk;

/**
 * google param
 */
public class GoogleParam {
	//client_id of google
	public static String CLIENTID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
}
