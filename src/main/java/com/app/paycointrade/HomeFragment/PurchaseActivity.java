/*
 * Shows PurchaseFragment as the entire content of the screen, adding it only when the activity
 * starts fresh.
 */
package com.app.paycointrade.HomeFragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts PurchaseFragment.
 */
public class PurchaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment on its own, so adding it again
        // here would stack a second copy over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PurchaseFragment()).commit();
        }
    }
}
