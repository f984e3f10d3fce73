/*
 * Lets the user buy coins through a web API. It shows the coins available to the logged-in member,
 * and shows the available count times the entered amount in inr_value. onCreateView reads the
 * member name and mobile from SharedPreferences, starts DownloadWebPageTask2 to fetch the
 * available count into coinresult, and wires up a TextWatcher and the send button. The button
 * validates the form, starts DownloadWebPageTask3 with a space-separated command in the msg
 * parameter, and opens a progress dialog. That task closes the dialog and shows the server's
 * reply, and pressing OK reloads the fragment.
 */
package com.app.paycointrade.HomeFragment;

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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.paycointrade.R;
import com.app.paycointrade.soilcoin.Validate;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * A simple {@link Fragment} subclass.
 */
public class PurchaseFragment extends Fragment {

    public PurchaseFragment() {
        // Required empty public constructor
    }
    Spinner select_side;
    ArrayAdapter<String> process1Adapter;
    List<String> select_process;
    EditText enter_coin, enter_remark, inr_value;
    Button button_send;
    String select_position,enter_coin_get,
            remark, loginid,mobiles, coinurls, coinAvailable, coinresult,coinresult2,coinvalue,url_purches, send_purches,minus,
            coin,remarksend;
    TextView get_coin_text;
    /**
     * num2 holds the available coin count parsed from coinresult, and num3 holds the entered
     * amount; both are reassigned on every edit.
     */
    int num1,num2,num3;
    SharedPreferences pref;
    private ProgressDialog pDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_purchase, container, false);
        select_side=(Spinner)v.findViewById(R.id.select_side2);
        get_coin_text=(TextView)v.findViewById(R.id.get_coin_text);
        enter_coin=(EditText) v.findViewById(R.id.enter_coin);
        enter_remark=(EditText) v.findViewById(R.id.enter_remark);
        inr_value=(EditText) v.findViewById(R.id.inr_value);
        button_send=(Button)v.findViewById(R.id.button_send);
        minus=enter_coin.getText().toString().trim();

        select_process = new ArrayList<String>();
        // Index 0 is a placeholder that the send button rejects.
        select_process.add("Select Payment");
        select_process.add("OnlinePayment");
        select_process.add("SendRequest");
        process1Adapter
                = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, select_process);
        process1Adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_side.setAdapter(process1Adapter);
        select_side.setSelection(0);
        // Member name and mobile come from the AllegianceGroup preferences; if a key is missing,
        // the field stays null.
        pref = getContext().getSharedPreferences("AllegianceGroup", Context.MODE_PRIVATE);
        if (pref.contains("name")) {
            loginid = pref.getString("name", "");
        }
        if (pref.contains("mobile")) {
            mobiles = pref.getString("mobile", "");
        }
        enter_coin.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence ss, int start, int before,
                                      int count) {
                // Until DownloadWebPageTask2 has set coinresult, parseInt(null) throws
                // NumberFormatException, so no error or product is shown yet.
                coinvalue = enter_coin.getText().toString().trim();
                try {
                    num2 = Integer.parseInt(coinresult);
                    num3 = Integer.parseInt(coinvalue);
                    // This only flags the field, and the product below is still written. For
                    // example, coinresult "50" and an entry of "3" give no error and set inr_value
                    // to "150".
                    if(num2 < num3){
                        enter_coin.setError("Coin Not Available");
                    }

                    inr_value.setText(String.valueOf(num2 * num3));
                } catch (NumberFormatException nfe) {
                    // Clearing the field resets it to "0". That setText re-enters this callback,
                    // but "0" is not empty, so it is not set again and the recursion stops.
                    if (coinvalue == null || coinvalue.isEmpty() || coinvalue.equals("null")) {
                        enter_coin.setText("0");
                    }
                }
            }
        });

        coinAvailable = "CoinAvailable";
        // Fetches the available coin count once per view creation; the msg value is the word
        // CoinAvailable, an encoded space and the encoded login id.
        coinurls = "http://service.example//api/Apiurl.aspx?Mobile="+mobiles+"&msg=" + coinAvailable + "%20" + Uri.encode(loginid);
        DownloadWebPageTask2 task2 = new DownloadWebPageTask2();
        task2.execute(new String[]{String.valueOf(coinurls)});
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter_coin_get=enter_coin.getText().toString().trim();
                remark=enter_remark.getText().toString().trim();
                select_position = select_side.getSelectedItem().toString().trim();

                // Every check below runs even after one fails, so all missing inputs get their
                // error shown in a single press.
                boolean check = true;
                Validate validate = new Validate();

                if (select_position.equals("Select Payment")) {
                    check = false;
                    Toast.makeText(getActivity(), "Please Select Position", Toast.LENGTH_SHORT).show();
                }

                if(validate.isNotEmpty(remark))
                {
                    remark = enter_remark.getText().toString();
                    // Spaces become hyphens so each value stays one token in the %20-separated
                    // msg; for example, the remark "for rent" is sent as "for-rent".
                    remarksend = remark.replaceAll(" ", "-");
                }
                else {
                    remark="";
                    check = false;
                    enter_remark.setError("Please Enter Remark");
                }
                if(validate.isNotEmpty(enter_coin_get))
                {
                    enter_coin_get = enter_coin.getText().toString();
                    coin = enter_coin_get.replaceAll(" ", "-");
                }
                else {
                    enter_coin_get="";
                    check = false;
                    enter_coin.setError("Please enter Coin");
                }
                if(check)
                {
                    ConnectivityManager cn=(ConnectivityManager)getActivity().getSystemService(getContext().CONNECTIVITY_SERVICE);
                    NetworkInfo nf=cn.getActiveNetworkInfo();
                    if(nf != null && nf.isConnected()==true )
                    {
                        send_purches="Purchase";
                        // msg carries Purchase, login id, coin, payment choice and remark in that
                        // order, joined by encoded spaces. The payment choice is one of the two
                        // non-placeholder spinner entries.
                        url_purches = "http://service.example/api/Apiurl.aspx?Mobile="+mobiles+"&msg=" + send_purches + "%20" + Uri.encode(loginid) +"%20"+ coin +"%20"+ select_position+"%20"+remarksend;
                    }
                    DownloadWebPageTask3 task1 = new DownloadWebPageTask3();
                    task1.execute(new String[]{String.valueOf(url_purches)});
                    // pDialog is created after execute, yet it exists before onPostExecute runs,
                    // because that callback is posted to the main thread, which is still busy with
                    // this click.
                    pDialog = new ProgressDialog(getActivity());
                    pDialog.setMessage("Please wait...");
                    pDialog.setCancelable(false);
                    pDialog.show();

                }
            }
        });
        return v;
    }
    /**
     * Runs a GET for each URL off the main thread and concatenates the body lines without
     * separators. A failing request is printed and adds nothing, so a total failure yields an
     * empty string.
     */
    public class DownloadWebPageTask2 extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            String response = "";
            for (String url : urls) {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse execute = client.execute(httpGet);
                    InputStream content = execute.getEntity().getContent();
                    BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
                    String s = "";
                    while ((s = buffer.readLine()) != null) {
                        response += s;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // fromHtml strips tags and decodes entities before the trim; this text is what the
            // TextWatcher parses as the available count.
            coinresult=Html.fromHtml(result).toString().trim();
            get_coin_text.setText(coinresult);
        }
    }
    /**
     * Uses the same GET logic as DownloadWebPageTask2; its reply is the purchase result shown to
     * the user.
     */
    public class DownloadWebPageTask3 extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            String response = "";
            for (String url : urls) {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse execute = client.execute(httpGet);
                    InputStream content = execute.getEntity().getContent();
                    BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
                    String s = "";
                    while ((s = buffer.readLine()) != null) {
                        response += s;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            coinresult2=Html.fromHtml(result).toString().trim();
            // Closes the dialog opened by the send button before the result dialog appears.
            if (pDialog.isShowing())
                pDialog.dismiss();

            AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
            builder2.setTitle("Coin Purchase");
            builder2.setMessage(coinresult2);
            // The result dialog can only be closed with OK, so every purchase reply ends in a
            // reload.
            builder2.setCancelable(false);
            builder2.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // reload the fragment to refresh the available coin count
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            // Detaching and reattaching rebuilds the view, so onCreateView runs
                            // again, resets the form and starts a new CoinAvailable request.
                            ft.detach(PurchaseFragment.this).attach(PurchaseFragment.this).commit();

                        }
                    });
            builder2.show();
        }
    }

    }
