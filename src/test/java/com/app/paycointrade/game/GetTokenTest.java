/*
 * Signs a member in and opens the rates screen. It waits until both the ripple rate and the
 * member's coin count have arrived, then checks the BTC and ETH rates, the count and the request
 * address.
 */
package com.app.paycointrade.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.paycointrade.Host;
import com.app.paycointrade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetTokenTest {

    @Test
    public void showsTheLiveRatesAndTheMembersCoins() {
        Host.signIn("PC1002");
        GetToken screen = Robolectric.buildActivity(GetToken.class).setup().get();
        TextView ripple = screen.findViewById(R.id.ripple_price);
        TextView coins = screen.findViewById(R.id.total_nri1);
        // The ripple text is waited on as the sign that the rate answers came back; the other
        // rates are then read without waiting.
        Host.until(() -> ripple.getText().toString().endsWith("0.62") && coins.getText().length() > 0);
        assertEquals("Live BTC Rate :USD $ 43250.12", ((TextView) screen.findViewById(R.id.btc_price)).getText().toString());
        assertEquals("Live ETH Rate :USD $ 2280.45", ((TextView) screen.findViewById(R.id.ethereup_price)).getText().toString());
        assertEquals("0", coins.getText().toString());
        // The mobile number comes from the value Host.signIn stores, and the trailing "&" requires
        // another parameter to follow it.
        assertTrue(screen.urlsmanager.contains("Mobile=9876543210&"));
    }
}
