/*
 * Runs one GET on a worker thread through ServiceHandler and passes a non-null body to the
 * GetHotels screen on the main thread.
 */
package com.app.paycointrade.getQR;

import android.os.AsyncTask;

import com.app.paycointrade.soilcoin.ServiceHandler;

/**
 * Fetches the URL off the main thread and hands the body to GetHotels.parseJsonResponse on the
 * main thread. A failed fetch hands nothing on.
 */
public class GetJsonFromUrlTask extends AsyncTask<Void, Void, String> {

    /**
     * The screen is referenced until the task ends, so it cannot be collected while the fetch is
     * still running.
     */
    private GetHotels activity;
    private String url;

    public GetJsonFromUrlTask(GetHotels activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Any exception inside makeServiceCall comes back as null, which onPostExecute then drops.
        return new ServiceHandler().makeServiceCall(url, ServiceHandler.GET);
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            activity.parseJsonResponse(result);
        }
    }
}
