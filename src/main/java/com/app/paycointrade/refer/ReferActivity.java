/*
 * Lets the user share a referral message carrying their stored reference ID and a chosen placement
 * side through WhatsApp, Facebook or an e-mail app. A spinner supplies the side. Each of the three
 * share buttons rereads the stored ID and the spinner value when tapped, refuses to send while the
 * placeholder entry is selected, then builds the same message and fires an ACTION_SEND intent. The
 * fields refid and selectPosition are shared by all listeners and overwritten on every click, so
 * the message reflects the state at that moment.
 */
package com.app.paycointrade.refer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.app.paycointrade.R;

import java.util.ArrayList;
import java.util.List;

public class ReferActivity extends AppCompatActivity {

    ImageView wtp,fac,eml;
    /**
     * Reference ID read from the "name" key of the "AllegianceGroup" preferences; it stays null
     * until a click finds that key and keeps the last value read if the key later disappears.
     */
    String refid;
    SharedPreferences pref;
    List<String> select_process;
    Spinner selectpackage;
    /**
     * Trimmed text of the spinner's current item; the value "Select Position" means no side has
     * been chosen yet.
     */
    String selectPosition;
    ArrayAdapter<String> processAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refer_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        wtp = (ImageView) findViewById(R.id.whatsaap1);
        fac = (ImageView) findViewById(R.id.facebook1);
        eml = (ImageView) findViewById(R.id.e_mail1);

        select_process = new ArrayList<>();
        selectpackage = (Spinner) findViewById(R.id.select_position);
        // Index 0 is a placeholder, not a real side; the item listener and all three click
        // handlers compare against this exact string, so renaming it here must be matched in each
        // of those checks.
        select_process.add("Select Position");
        select_process.add("LeftSide");
        select_process.add("RightSide");

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, select_process);
        stateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectpackage.setAdapter(stateAdapter);
        // Starting on index 0 makes the placeholder the initial value, so the user must pick
        // LeftSide or RightSide before any share goes out.
        selectpackage.setSelection(0);

        selectPosition = selectpackage.getSelectedItem().toString().trim();

        selectpackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // This listener only warns on the placeholder; each click handler reads the
                // spinner again, so this assignment is not what the shared message uses.
                selectPosition = selectpackage.getSelectedItem().toString().trim();
                if(selectPosition.equals("Select Position")){
                    Toast.makeText(getApplicationContext(),"Please Select Position",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        wtp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Preferences are reopened on every click, so a name saved after this screen
                // opened is still picked up.
                pref = getSharedPreferences("AllegianceGroup", Context.MODE_PRIVATE);
                if (pref.contains("name")) {
                    refid = pref.getString("name", "");
                }
                // Reading the spinner directly here keeps the placeholder check correct even if no
                // selection event was delivered.
                selectPosition = selectpackage.getSelectedItem().toString().trim();

                if(selectPosition.equals("Select Position")){
                    Toast.makeText(getApplicationContext(),"Please Select Position",Toast.LENGTH_SHORT).show();
                }else {
                    // With a stored name "A12" and RightSide chosen, the text ends with "reference
                    // ID -->A12" followed by a new line "and Select Position :--->RightSide"; if
                    // no name has been read yet, string concatenation inserts "null".
                    String sm = "Download Pay Coin Trade App https://play.google.com/store/apps/details?id=com.app.paycointrade and for " +
                            "\nfree sign up and other details visit  Website. www.referral-site.example For your new registration  use reference ID -->" + refid+"\nand Select Position :--->"+selectPosition;
                    boolean whatsappInstalled = true;
                    if (whatsappInstalled) {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        // Pinning the package sends the intent straight to WhatsApp; when it is
                        // not installed, startActivity throws ActivityNotFoundException, which the
                        // catch turns into a toast instead of a crash.
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, sm);
                        try {
                            startActivity(whatsappIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });


        fac.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the WhatsApp button; only the target package and the failure
                // message differ.
                pref = getSharedPreferences("AllegianceGroup", Context.MODE_PRIVATE);
                if (pref.contains("name")) {
                    refid = pref.getString("name", "");
                }
                selectPosition = selectpackage.getSelectedItem().toString().trim();

                if(selectPosition.equals("Select Position")){
                    Toast.makeText(getApplicationContext(),"Please Select Position",Toast.LENGTH_SHORT).show();
                }else {
                    String sm = "Download Pay Coin Trade App https://play.google.com/store/apps/details?id=com.app.paycointrade and for " +
                            "\nfree sign up and other details visit  Website . www.referral-site.example For your new registration  use reference ID -->" + refid+"\nand Select Position :--->"+selectPosition;
                    boolean facebookAppFound = true;
                    if (facebookAppFound) {
                        Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                        facebookIntent.setType("text/plain");
                        // Targets the Facebook app package directly; a missing app is reported by
                        // the catch below rather than crashing the screen.
                        facebookIntent.setPackage("com.facebook.katana");
                        facebookIntent.putExtra(Intent.EXTRA_TEXT, sm);
                        try {
                            startActivity(facebookIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        eml.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pref = getSharedPreferences("AllegianceGroup", Context.MODE_PRIVATE);
                if (pref.contains("name")) {
                    refid = pref.getString("name", "");
                }
                selectPosition = selectpackage.getSelectedItem().toString().trim();

                if(selectPosition.equals("Select Position")){
                    Toast.makeText(getApplicationContext(),"Please Select Position",Toast.LENGTH_SHORT).show();
                }else {
                    String sm = "Download Pay Coin Trade App https://play.google.com/store/apps/details?id=com.app.paycointrade and for \nfree sign up and other details visit  Website . www.referral-site.example For your new registration  use reference ID -->" + refid+"\nand Select Position :--->"+selectPosition;
                    Intent email = new Intent(Intent.ACTION_SEND);

                    // The message/rfc822 type limits resolution to apps that handle e-mail; no
                    // package is set, so Android picks the handler or offers a chooser among those
                    // apps.
                    email.setType("message/rfc822");
                    email.putExtra(Intent.EXTRA_TEXT, sm);

                    PackageManager pkgManager = getPackageManager();
                    pkgManager.queryIntentActivities(email, 0);
                    // If no installed app accepts the e-mail type, startActivity throws and the
                    // user sees a toast instead.
                    try {
                        startActivity(email);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "E-mail have not been installed.", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }

}
