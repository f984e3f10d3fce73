/*
 * Activity that takes an amount from the user and sends it as a GET request whose msg parameter
 * carries the IncomeWallet50 command, the stored login name and the amount. It then shows the
 * server's reply in a dialog. onCreate reads name and mobile from the AllegianceGroup preferences
 * and attaches the submit handler only when a network is connected at startup. The handler starts
 * DownloadWebPageTask and a progress dialog. onPostExecute dismisses that dialog, strips HTML from
 * the reply and closes the activity once OK is pressed.
 */
package com.app.paycointrade.game;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.paycointrade.R;
import com.app.paycointrade.soilcoin.Validate;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Fifity50 extends AppCompatActivity {

	/**
	 * Shared between the click handler and the task: trnsframt and tramt hold the entered amount,
	 * Url holds the request, and s holds the reply text shown in the dialog.
	 */
	String s, trnsframt, tansfer, Url, tramt;
	private ProgressDialog pDialog;
	EditText et1;
	Button btnsubmit;
	SharedPreferences pref;
	String trid, trnsfrid, userloginid, userloginmobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fifity50);
		et1 = (EditText) findViewById(R.id.transfer_amt_edit1);
		btnsubmit = (Button) findViewById(R.id.btnSubmit_transfer1);

		pref = getSharedPreferences("AllegianceGroup", Context.MODE_PRIVATE);
		if (pref.contains("name")) {
			userloginid = pref.getString("name", "");
		}
		if (pref.contains("mobile")) {
			userloginmobile = pref.getString("mobile", "");
		}
		ConnectivityManager cn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo nf = cn.getActiveNetworkInfo();
		// Checked once at startup. If the device is offline then, no click listener is set, and
		// the button does nothing for the life of the activity.
		if (nf != null && nf.isConnected() == true) {
			btnsubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					trnsframt = et1.getText().toString().trim();
					boolean check = true;
					Validate validate = new Validate();
					if (!validate.isNotEmpty(trnsframt)) {
						trnsframt = "";
						check = false;
						et1.setError("Please enter transfer amount");
					} else {
						// Re-reads the raw text and removes every space, so "1 000" becomes "1000"
						// before it goes into the URL.
						trnsframt = et1.getText().toString();
						tramt = trnsframt.replaceAll(" ", "");
					}

					if (check) {
						tansfer = "IncomeWallet50";
						// The parts of msg are joined by %20, an encoded space. Only the login
						// name goes through Uri.encode; the mobile number and the amount are
						// inserted as given.
						Url = "https://api.example//api/Apiurl.aspx?Mobile="
								+ userloginmobile + "&msg=" + tansfer + "%20"
								+ Uri.encode(userloginid) + "%20" + tramt;
						DownloadWebPageTask task1 = new DownloadWebPageTask();
						task1.execute(new String[] { String.valueOf(Url) });
						// The dialog is created after execute, but still on the UI thread.
						// onPostExecute also runs on that thread, so it cannot run before show.
						pDialog = new ProgressDialog(Fifity50.this);
						pDialog.setMessage("Please wait...");
						pDialog.setCancelable(false);
						pDialog.show();
					}
				}
			});
		} else {
			Toast.makeText(Fifity50.this, "Network Connection Not Available",
					Toast.LENGTH_LONG).show();
		}
	}

	class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String[] urls) {
			String response = "";
			// Lines are concatenated with no separator. On any exception, the text read so far,
			// possibly empty, is returned.
			for (String url : urls) {
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				try {
					HttpResponse execute = client.execute(httpGet);
					InputStream content = execute.getEntity().getContent();

					BufferedReader buffer = new BufferedReader(
							new InputStreamReader(content));
					String s = "";
					while ((s = buffer.readLine()) != null) {
						response += s;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// The client is shut down after each URL, whether or not the request succeeded.
				client.getConnectionManager().shutdown();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {

			// Html.fromHtml turns any markup in the reply into plain text before it is shown.
			s = Html.fromHtml(result).toString();
			if (pDialog.isShowing())
				pDialog.dismiss();
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					Fifity50.this);
			builder.setMessage(s.trim());
			builder.setCancelable(false);
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							et1.setText("");
							// OK clears the field and then closes the activity, so one submit ends
							// the screen.
							finish();
						}
					});
			builder.show();
		}

	}

}
