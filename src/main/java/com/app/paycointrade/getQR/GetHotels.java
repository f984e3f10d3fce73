/*
 * Screen that lists entries fetched by one web request. onCreate reads the stored name and mobile,
 * builds the request URL, binds an empty books list to CustomListViewAdapter and then starts
 * GetJsonFromUrlTask with that URL. parseJsonResponse turns a response body into Book objects in
 * that same list and refreshes the adapter, so the adapter has to be set before any response is
 * parsed.
 */
package com.app.paycointrade.getQR;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.paycointrade.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHotels extends Activity {

    private static final String TAG = GetHotels.class.getSimpleName();
    private ListView listview;
    private ArrayAdapter<Book> adapter;
    private ArrayList<Book> books;
    private ProgressDialog pDialog;
    String loginid;
    String url;
    String mobile, jsonStr2;
    Spinner sp, selectpackage;
    private static final String TAG_PIN = "CityList";
    static final String KEY_PINNUMBER = "City";
    Spinner pin;
    Spinner process;
    JSONArray contacts = null;
    SharedPreferences pref;
    String urlpin;
    String pinnumber;
    List<String> select_pin;
    String getcity, barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_book);
        pref = getSharedPreferences("AllegianceGroup", MODE_PRIVATE);
        if (pref.contains("name")) {
            loginid = pref.getString("name", "");
        }
        if (pref.contains("mobile")) {
            mobile = pref.getString("mobile", "");
        }
        select_pin = new ArrayList<String>();
        listview = (ListView) findViewById(R.id.hotel_book_list);
        // barcode and the login name are joined by an encoded space in msg; if mobile was never
        // stored, concatenation puts the text "null" into the query.
        barcode = "BarCode";
        // The URL is built once, here; changing mobile or loginid afterwards does not change the
        // request.
        url = "https://shop.example//api/Apiurl.aspx?Mobile=" + mobile + "&msg=" + barcode + "%20" + Uri.encode(loginid);
        setListViewAdapter();
        getDataFromInternet();
    }

    private void getDataFromInternet() {

        GetJsonFromUrlTask getJsonFromUrlTask = new GetJsonFromUrlTask(GetHotels.this, url);
        getJsonFromUrlTask.execute();

    }

    private void setListViewAdapter() {
        books = new ArrayList<Book>();
        adapter = new CustomListViewAdapter(this, R.layout.hotel_book_row, books);
        listview.setAdapter(adapter);

    }

    public void parseJsonResponse(String result) {

        Log.i(TAG, result);
        JSONObject json = null;
        JSONArray jArray = null;

        try {
            json = new JSONObject(result);
            // getString coerces the value to text, so BarCode may be a JSON array or a string
            // holding one; either way it is parsed again here.
            jArray = new JSONArray(json.getString("BarCode"));
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject jObject = jArray.getJSONObject(i);
                Book book = new Book();
                book.setHotel_name(jObject.getString("TransactionID"));
                book.setGethotelimg(jObject.getString("Image"));
                // Each entry must have TransactionID and Image, or getString throws and the loop
                // stops at that entry.
                books.add(book);
            }
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // On a JSONException, Books added before the failure stay in the list, but
            // notifyDataSetChanged is skipped.
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        // Nulling the dialog after dismissing it lets onStop and onResume skip it.
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
        this.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }


}
