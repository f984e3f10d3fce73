/*
 * Last intro slide: it shows its layout and offers only a way back, replacing itself with
 * ForthScreen, which slides in from the left.
 */
package com.app.paycointrade.slideScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.paycointrade.R;

public class FiveScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.five_screen);
    }

    /**
     * Same pattern as the other slides, with the slide direction reversed for moving back.
     */
    public void previous5(View v) {
        finish();
        Intent i = new Intent(FiveScreen.this, ForthScreen.class);
        startActivity(i);
        // Entering from the left and leaving to the right mirrors the forward animation that
        // FirstScreen uses.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_righ);
    }
}
