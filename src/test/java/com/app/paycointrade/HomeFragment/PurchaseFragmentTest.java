/*
 * Drives the purchase screen as a signed-in member. Each test waits for the available coin count
 * to load, fills the payment spinner, the coin amount and the remark, and presses send. Setup
 * reads the starting count once, so every test compares against the value shown before it acted.
 * Network answers arrive asynchronously, so views are polled through Host.until and dialogs are
 * awaited through Host.answerDialog.
 */
package com.app.paycointrade.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.paycointrade.Host;
import com.app.paycointrade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    private PurchaseActivity host;
    private int available;

    @Before
    public void openWithTheAvailableCoins() {
        // Done before the activity is built, so the preferences already hold the member when the
        // screen is created.
        Host.signIn("PC1001");
        host = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        available = availableShown();
    }

    private int availableShown() {
        // The view is absent until the fragment is attached and empty until the coin answer
        // arrives, so both conditions are checked before parsing.
        Host.until(() -> host.findViewById(R.id.get_coin_text) != null
                && ((TextView) host.findViewById(R.id.get_coin_text)).getText().length() > 0);
        // parseInt throws if the shown text is not a plain integer, which fails the test there.
        return Integer.parseInt(((TextView) host.findViewById(R.id.get_coin_text)).getText().toString());
    }

    /**
     * Payment index 0 is the unselected choice, as the refusal test shows.
     */
    private void fill(int payment, String coins, String remark) {
        ((Spinner) host.findViewById(R.id.select_side2)).setSelection(payment);
        ((EditText) host.findViewById(R.id.enter_coin)).setText(coins);
        ((EditText) host.findViewById(R.id.enter_remark)).setText(remark);
        host.findViewById(R.id.button_send).performClick();
    }

    @Test
    public void aPurchaseIsAnsweredAndLowersTheAvailableCoins() {
        // Example: with 120 coins available, buying 5 should show 115 once OK is pressed and the
        // count reloads.
        fill(1, "5", "first buy");
        AlertDialog answer = Host.answerDialog();
        assertTrue(shadowOf(answer).getMessage().toString().startsWith("Purchased 5 coins"));
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the click before the new count is polled.
        ShadowLooper.idleMainLooper();
        assertEquals(available - 5, availableShown());
    }

    @Test
    public void moreCoinsThanAvailableAreMarkedAndPriced() {
        EditText coins = host.findViewById(R.id.enter_coin);
        // One coin more than available must mark the field at once, without pressing send.
        coins.setText(String.valueOf(available + 1));
        assertEquals("Coin Not Available", coins.getError());
        // The expected price multiplies the typed amount by the available count; for example, 120
        // available and 121 typed expects 14520.
        assertEquals(String.valueOf(available * (available + 1)),
                ((EditText) host.findViewById(R.id.inr_value)).getText().toString());
    }

    @Test
    public void noPaymentOrNoRemarkSendsNothing() {
        fill(0, "5", "a remark");
        assertEquals("Please Select Position", ShadowToast.getTextOfLatestToast());
        // A remark of a single space counts as empty, so the remark check fails even though a
        // payment is chosen.
        fill(2, "5", " ");
        assertEquals("Please Enter Remark", ((EditText) host.findViewById(R.id.enter_remark)).getError());
        // Neither attempt reached the server, so no dialog was shown, not even a progress dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
