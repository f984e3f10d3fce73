/*
 * Wraps a blocking Apache HTTP GET, turns the response entity into a string, and turns every error
 * into a null return.
 */
package com.app.paycointrade.soilcoin;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Fetches a URL and hands back the response body.
 */
public class ServiceHandler {

    public final static int GET = 1;

    /**
     * Sends a GET (method 1, the only one the screens use) to the URL and returns the body, or
     * null when the call fails.
     */
    public String makeServiceCall(String url, int method) {
        try {
            // Blocks until the whole exchange finishes, which is why GetJsonFromUrlTask calls it
            // from doInBackground.
            HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
            // Any HTTP status is read as a body; only a thrown exception, including one from an
            // absent entity, leads to null.
            return EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
