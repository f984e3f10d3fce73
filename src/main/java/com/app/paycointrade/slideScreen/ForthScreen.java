/*
 * Fourth page of a slide-through intro; its two handlers open the fifth or third page, finishing
 * this one first so only one intro page sits on the back stack.
 */
package com.app.paycointrade.slideScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.paycointrade.R;

public class ForthScreen extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forth_screen);
    }

    public void next4(View v) {
        // Finishing before starting the next page keeps Back from returning here; the
        // slide-in-right/slide-out-left pair reads as moving forward, and previous4 mirrors it.
        finish();
        Intent i = new Intent(ForthScreen.this, FiveScreen.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void previous4(View v) {
        finish();
        Intent i = new Intent(ForthScreen.this, ThirdScreen.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ);
    }
}
