/*
 * First intro slide: it shows its layout and, when its button is pressed, replaces itself with
 * SecoundScreen, which slides in from the right.
 */
package com.app.paycointrade.slideScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.paycointrade.R;

public class FirstScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen);
    }

    /**
     * Finishing before starting the next slide keeps one slide on the back stack.
     * overridePendingTransition must follow startActivity to take effect.
     */
    public void next1(View v) {
        finish();
        // No extras are passed on; the next slide gets only its class.
        Intent i = new Intent(FirstScreen.this, SecoundScreen.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
