/*
 * Runs a four-digit PIN entry screen that checks the typed digits against a PIN kept in private
 * shared preferences. Ten digit views act as a keypad: each tap writes that view's text into the
 * first of four radio-button slots that is not yet checked, so the checked state marks which slots
 * are filled. testEnter joins the four slot texts and closes the screen only when they equal the
 * stored PIN. removeC works as backspace, clearing the last filled slot. Slots fill front to back
 * and clear back to front, so as long as only these handlers change the checked state, the filled
 * slots stay a prefix.
 */
package com.app.paycointrade.PinPassword;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.app.paycointrade.R;
import com.app.paycointrade.soilcoin.SessionManager;

/**
 * Both the layout and the click targets come from activity_enter_pin; testEnter and removeC are
 * public and take a View, which fits the XML onClick attribute, though the layout itself is not
 * shown here.
 */
public class EnterPin2 extends AppCompatActivity {

    /**
     * rbu through rbu4 are the four PIN slots in entry order; a slot counts as filled exactly when
     * it is checked, and its text holds the digit.
     */
    RadioButton rb, rbu,rbu2, rbu3,rbu4;
    SessionManager session;
    /**
     * The ten keypad views; the digit each one adds is its own displayed text, not a fixed number.
     */
    TextView num1,num2,num3,num4,num5,num6,num7,num8,num9,num10;
    /**
     * Keypad texts cached once in onCreate; most handlers write these cached values rather than
     * reading the view again at tap time.
     */
    String num1_str,num2_str,num3_str,num4_str,num5_str,
            num6_str,num7_str,num8_str,num9_str,num10_str;

    String settext,message;
    String settextrbu1,settextrbu2,settextrbu3,settextrbu4,getall;
    SharedPreferences pref;
    /**
     * Stored PIN, or null when no "Pin" entry exists, in which case no entered value can match it.
     */
    String pinid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_pin);
        session=new SessionManager(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The "SETPIN" file and "Pin" key are expected to be written elsewhere with the reference
        // PIN; this screen only reads them.
        pref = getSharedPreferences("SETPIN",MODE_PRIVATE);
        if (pref.contains("Pin")){
            pinid = pref.getString("Pin", "");
        }

        session=new SessionManager(this);
        rbu=(RadioButton)findViewById(R.id.radio01);
        rbu2=(RadioButton)findViewById(R.id.radio11);
        rbu3=(RadioButton)findViewById(R.id.radio21);
        rbu4=(RadioButton)findViewById(R.id.radio31);

        num1=(TextView)findViewById(R.id.num11);
        num2=(TextView)findViewById(R.id.num21);
        num3=(TextView)findViewById(R.id.num31);
        num4=(TextView)findViewById(R.id.num41);
        num5=(TextView)findViewById(R.id.num51);
        num6=(TextView)findViewById(R.id.num61);
        num7=(TextView)findViewById(R.id.num71);
        num8=(TextView)findViewById(R.id.num81);
        num9=(TextView)findViewById(R.id.num91);
        num10=(TextView)findViewById(R.id.num101);

        // Snapshot of each key's label at creation time; if a label changes later, taps from num3
        // to num10 still enter the old value.
        num1_str=num1.getText().toString();
        num2_str=num2.getText().toString();
        num3_str=num3.getText().toString();
        num4_str=num4.getText().toString();
        num5_str=num5.getText().toString();
        num6_str=num6.getText().toString();
        num7_str=num7.getText().toString();
        num8_str=num8.getText().toString();
        num9_str=num9.getText().toString();
        num10_str=num10.getText().toString();

        // Each keypad listener follows the same cascade: fill the first unchecked slot among rbu,
        // rbu2, rbu3, rbu4, and do nothing once all four are checked, so a fifth tap is ignored.
        num1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {


                    if(!rbu.isChecked()){
                        // num1 (and num2 below) refresh the cached text only when filling the
                        // first slot; later slots reuse whatever that refresh or onCreate stored.
                        num1_str=num1.getText().toString();
                        // Checking the slot before setting its text is what marks it as used, so
                        // the next tap moves on to rbu2.
                        rbu.setChecked(true);
                        rbu.setText(num1_str);
                    }else if(!rbu2.isChecked()){

                        rbu2.setChecked(true);
                        rbu2.setText(num1_str);

                    }else if(!rbu3.isChecked()){

                        rbu3.setChecked(true);
                        rbu3.setText(num1_str);

                    }else if(!rbu4.isChecked()){

                        rbu4.setChecked(true);
                        rbu4.setText(num1_str);
                    }


                }
            }
        });

        num2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {

                    if(!rbu.isChecked()){
                        num2_str=num2.getText().toString();
                        rbu.setChecked(true);
                        rbu.setText(num2_str);
                    }else if(!rbu2.isChecked()){

                        rbu2.setChecked(true);
                        rbu2.setText(num2_str);

                    }else if(!rbu3.isChecked()){

                        rbu3.setChecked(true);
                        rbu3.setText(num2_str);

                    }else if(!rbu4.isChecked()){

                        rbu4.setChecked(true);
                        rbu4.setText(num2_str);
                    }

                }
            }
        });
        // From num3 onward the handlers never re-read the view and always use the string cached in
        // onCreate.
        num3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if(!rbu.isChecked()){

                        rbu.setChecked(true);
                        rbu.setText(num3_str);
                    }else if(!rbu2.isChecked()){

                        rbu2.setChecked(true);
                        rbu2.setText(num3_str);

                    }else if(!rbu3.isChecked()){

                        rbu3.setChecked(true);
                        rbu3.setText(num3_str);

                    }else if(!rbu4.isChecked()){

                        rbu4.setChecked(true);
                        rbu4.setText(num3_str);
                    }

                }
            }
        });

        num4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (!rbu.isChecked()) {

                        rbu.setChecked(true);
                        rbu.setText(num4_str);
                    } else if (!rbu2.isChecked()) {

                        rbu2.setChecked(true);
                        rbu2.setText(num4_str);

                    } else if (!rbu3.isChecked()) {

                        rbu3.setChecked(true);
                        rbu3.setText(num4_str);

                    } else if (!rbu4.isChecked()) {

                        rbu4.setChecked(true);
                        rbu4.setText(num4_str);
                    }
                }
            }
        });
        num5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (!rbu.isChecked()) {

                        rbu.setChecked(true);
                        rbu.setText(num5_str);
                    } else if (!rbu2.isChecked()) {

                        rbu2.setChecked(true);
                        rbu2.setText(num5_str);

                    } else if (!rbu3.isChecked()) {

                        rbu3.setChecked(true);
                        rbu3.setText(num5_str);

                    } else if (!rbu4.isChecked()) {

                        rbu4.setChecked(true);
                        rbu4.setText(num5_str);
                    }
                }
            }
        });
        num6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (!rbu.isChecked()) {

                        rbu.setChecked(true);
                        rbu.setText(num6_str);
                    } else if (!rbu2.isChecked()) {

                        rbu2.setChecked(true);
                        rbu2.setText(num6_str);

                    } else if (!rbu3.isChecked()) {

                        rbu3.setChecked(true);
                        rbu3.setText(num6_str);

                    } else if (!rbu4.isChecked()) {

                        rbu4.setChecked(true);
                        rbu4.setText(num6_str);
                    }
                }
            }
        });
        num7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (!rbu.isChecked()) {

                        rbu.setChecked(true);
                        rbu.setText(num7_str);
                    } else if (!rbu2.isChecked()) {

                        rbu2.setChecked(true);
                        rbu2.setText(num7_str);

                    } else if (!rbu3.isChecked()) {

                        rbu3.setChecked(true);
                        rbu3.setText(num7_str);

                    } else if (!rbu4.isChecked()) {

                        rbu4.setChecked(true);
                        rbu4.setText(num7_str);
                    }
                }
            }
        });
        num8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {


                    if (!rbu.isChecked()) {

                        rbu.setChecked(true);
                        rbu.setText(num8_str);
                    } else if (!rbu2.isChecked()) {

                        rbu2.setChecked(true);
                        rbu2.setText(num8_str);

                    } else if (!rbu3.isChecked()) {

                        rbu3.setChecked(true);
                        rbu3.setText(num8_str);

                    } else if (!rbu4.isChecked()) {

                        rbu4.setChecked(true);
                        rbu4.setText(num8_str);
                    }


                }
            }
        });
        num9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {

                    if (!rbu.isChecked()) {

                        rbu.setChecked(true);
                        rbu.setText(num9_str);
                    } else if (!rbu2.isChecked()) {

                        rbu2.setChecked(true);
                        rbu2.setText(num9_str);

                    } else if (!rbu3.isChecked()) {

                        rbu3.setChecked(true);
                        rbu3.setText(num9_str);

                    } else if (!rbu4.isChecked()) {

                        rbu4.setChecked(true);
                        rbu4.setText(num9_str);
                    }


                }
            }
        });
        num10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (!rbu.isChecked()) {

                        rbu.setChecked(true);
                        rbu.setText(num10_str);
                    } else if (!rbu2.isChecked()) {

                        rbu2.setChecked(true);
                        rbu2.setText(num10_str);

                    } else if (!rbu3.isChecked()) {

                        rbu3.setChecked(true);
                        rbu3.setText(num10_str);

                    } else if (!rbu4.isChecked()) {

                        rbu4.setChecked(true);
                        rbu4.setText(num10_str);
                    }
                }
            }
        });
    }

    /**
     * Verifies the entry only once all four slots are filled; with any slot unchecked it shows a
     * toast and leaves the input as it is.
     */
    public void testEnter(View view){

        // The cascade stops at the first empty slot, so at most one toast appears per press,
        // whichever slot is missing.
        if(!rbu.isChecked()){
            Toast.makeText(EnterPin2.this, "Please Enter OTP" , Toast.LENGTH_LONG).show();
        }
        else  if(!rbu2.isChecked()){
            Toast.makeText(EnterPin2.this, "Please Enter OTP" , Toast.LENGTH_LONG).show();
        }else if(!rbu3.isChecked()){
            Toast.makeText(EnterPin2.this, "Please Enter OTP" , Toast.LENGTH_LONG).show();
        }else if(!rbu4.isChecked()){
            Toast.makeText(EnterPin2.this, "Please Enter OTP" , Toast.LENGTH_LONG).show();
        }
        else {
            // trim strips surrounding whitespace from each slot text, so padded key labels still
            // compare as bare digits.
            settextrbu1=rbu.getText().toString().trim();
            settextrbu2=rbu2.getText().toString().trim();
            settextrbu3=rbu3.getText().toString().trim();
            settextrbu4=rbu4.getText().toString().trim();
            // The PIN is the slot texts joined in slot order; for example, taps on keys showing 1,
            // 9, 0, 4 give "1904", which must equal pinid character for character.
            getall=settextrbu1+settextrbu2+settextrbu3+settextrbu4;

            // String.equals with a null pinid returns false, so a missing stored PIN always takes
            // this branch and shows the error toast.
            if(!getall.equals(pinid)){
                // On a mismatch the slots stay filled and checked; the user has to clear them with
                // removeC before entering again.
                Toast.makeText(EnterPin2.this, "Something is Wrong..Please Check Pin", Toast.LENGTH_LONG).show();
            }
            else{
                // finish() only schedules the activity to close and does not return, so the text
                // clearing below still runs; the slots are left checked.
                finish();
                rbu4.setText("");
                rbu3.setText("");
                rbu2.setText("");
                rbu.setText("");
            }
        }

    }

    /**
     * Backspace: clears the highest filled slot by unchecking it and blanking its text, scanning
     * from rbu4 down to rbu. With nothing filled it does nothing.
     */
    public void removeC(View view) {

        // Scanning from the last slot keeps the filled slots a prefix, so the keypad cascade then
        // refills exactly the slot that was just cleared.
        if (rbu4.isChecked()) {
            rbu4.setChecked(false);
            rbu4.setText("");
        } else if (rbu3.isChecked()) {
            rbu3.setChecked(false);
            rbu3.setText("");
        } else if (rbu2.isChecked()) {

            rbu2.setChecked(false);
            rbu2.setText("");
        } else if (rbu.isChecked()) {
            rbu.setChecked(false);
            rbu.setText("");
        }
    }
}
