/*
 * Activity that shows live BTC, ETH and XRP prices in USD, plus the user's coin balance text from
 * the app's server. onCreate reads name and mobile from the AllegianceGroup preferences and starts
 * GetContacts three times to fetch the three price documents. It also starts DownloadWebPageTask2
 * with a msg of "coin" followed by the encoded name. GetContacts writes the shared fields bitcoin,
 * ethereum and ripple from the background and sets the three price labels when done.
 * DownloadWebPageTask2 puts the HTML-stripped reply into total_nri1.
 */
package com.app.paycointrade.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.app.paycointrade.R;
import com.app.paycointrade.soilcoin.ServiceHandler;
import com.app.paycointrade.soilcoin.SessionManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetToken extends AppCompatActivity {
	SessionManager session;
	private ProgressDialog pDialog;
	SharedPreferences pref;
	/**
	 * Written by the background tasks and read by their onPostExecute. Each GetContacts run
	 * overwrites the same price fields.
	 */
	String ethereum, urlsmanager, get_amount, jsonStr, jsonStr2, jsonStr3;
	String loginid, ripple, coins, mobile, bitcoin, amut, urleth;
	String urlrepple, urlbtc;
	TextView tv, btc_price, ethereup_price, ripple_price;
	JSONArray contacts = null;
	private static String url;
	/**
	 * Keys read from each price reply: the BTC reply must hold a BTC entry, the ETH reply an ETH
	 * entry, and the XRP reply an XRP entry.
	 */
	public static final String TAG_Ripple = "XRP";
	public static final String TAG_Bitcoin = "BTC";
	public static final String TAG_Ethereum = "ETH";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_token2);

		tv = (TextView) findViewById(R.id.total_nri1);
		btc_price = (TextView) findViewById(R.id.btc_price);
		ethereup_price = (TextView) findViewById(R.id.ethereup_price);
		ripple_price = (TextView) findViewById(R.id.ripple_price);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		pref = getSharedPreferences("AllegianceGroup", Context.MODE_PRIVATE);
		if (pref.contains("name")) {
			loginid = pref.getString("name", "");
		}
		if (pref.contains("mobile")) {
			mobile = pref.getString("mobile", "");
		}

		urlrepple = "https://www.eobot.com/api.aspx?coin=XRP&json=true";
		urlbtc = "https://www.eobot.com/api.aspx?coin=BTC&json=true";
		urleth = "https://www.eobot.com/api.aspx?coin=ETH&json=true";

		// Each of the three runs fetches all three prices and sets the labels, so the run that
		// finishes last decides what is shown.
		new GetContacts().execute();
		new GetContacts().execute();

		new GetContacts().execute();

		get_amount = "coin";

		// The msg is "coin", an encoded space and the encoded login name; the mobile number is
		// inserted unencoded.
		urlsmanager = "http://api.example//api/Apiurl.aspx?Mobile="
				+ mobile + "&msg=" + get_amount + "%20" + Uri.encode(loginid);
		DownloadWebPageTask2 task12 = new DownloadWebPageTask2();
		task12.execute(new String[] { String.valueOf(urlsmanager) });

	}

	private class GetContacts extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();
			// Requests run in a chain: ETH is fetched only when the BTC reply is non-null, and XRP
			// only when the ETH reply is non-null.
			jsonStr = sh.makeServiceCall(urlbtc, ServiceHandler.GET);

			Log.d("Response: ", "> " + jsonStr);
			if (jsonStr != null) {

				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// getString throws JSONException when the key is missing, which leaves bitcoin
					// at its previous value.
					bitcoin = jsonObj.getString(TAG_Bitcoin);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// getting JSON string from URL
				jsonStr2 = sh.makeServiceCall(urleth, ServiceHandler.GET);

				Log.d("Response: ", "> " + jsonStr);

				if (jsonStr2 != null) {

					try {
						JSONObject jsonObj = new JSONObject(jsonStr2);
						ethereum = jsonObj.getString(TAG_Ethereum);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					jsonStr3 = sh.makeServiceCall(urlrepple, ServiceHandler.GET);
					Log.d("Response: ", "> " + jsonStr3);

					if (jsonStr3 != null) {
						try {
							JSONObject jsonObj = new JSONObject(jsonStr3);
							ripple = jsonObj.getString(TAG_Ripple);

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A price that was never fetched is still null, and string concatenation prints it as
			// "null".
			btc_price.setText("Live BTC Rate :USD $ " + bitcoin);
			ethereup_price.setText("Live ETH Rate :USD $ " + ethereum);
			ripple_price.setText("Live XRP Rate :USD $ " + ripple);

		}

	}

	private class DownloadWebPageTask2 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String[] urls) {
			String response = "";
			for (String url : urls) {
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				try {
					HttpResponse execute = client.execute(httpGet);
					InputStream content = execute.getEntity().getContent();

					BufferedReader buffer = new BufferedReader(
							new InputStreamReader(content));
					String s = "";
					// Reply lines are joined without separators, and a failure leaves the response
					// empty or partial.
					while ((s = buffer.readLine()) != null) {
						response += s;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				client.getConnectionManager().shutdown();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			// Strips markup from the reply and shows the remaining text unchanged.
			coins = Html.fromHtml(result).toString();
			tv.setText(coins);
		}
	}

}
