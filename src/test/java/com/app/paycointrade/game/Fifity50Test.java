/*
 * Tests the transfer screen. An empty amount is refused with an error on the field. A real amount
 * is then sent and answered in a dialog, and pressing OK there clears the field and closes the
 * screen.
 */
package com.app.paycointrade.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.app.paycointrade.Host;
import com.app.paycointrade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Fifity50Test {

    @Test
    public void anAmountIsTransferredAndOkClosesTheScreen() {
        Host.signIn("PC1002");
        Fifity50 screen = Robolectric.buildActivity(Fifity50.class).setup().get();
        EditText amount = screen.findViewById(R.id.transfer_amt_edit1);
        // Pressing send with the field empty must set the error and send nothing.
        screen.findViewById(R.id.btnSubmit_transfer1).performClick();
        assertEquals("Please enter transfer amount", amount.getError());

        amount.setText("10");
        screen.findViewById(R.id.btnSubmit_transfer1).performClick();
        // Url is read straight from the screen, so it has to stay a field the test can reach and
        // must hold the https address after sending.
        assertTrue(screen.Url.startsWith("https://"));
        AlertDialog answer = Host.answerDialog();
        assertTrue(shadowOf(answer).getMessage().toString().startsWith("Transferred 10."));
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the click finish before the field and the finishing state
        // are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("", amount.getText().toString());
        assertTrue(screen.isFinishing());
    }
}
