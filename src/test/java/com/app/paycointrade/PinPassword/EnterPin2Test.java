/*
 * Tests the PIN screen by pressing its keypad buttons, found by their labels, and by reading the
 * four radio buttons that show the entered digits. The PIN to match is stored in the SETPIN
 * preferences before the activity is built; a null argument leaves it unset. A match finishes the
 * screen, while a short entry or a mismatch keeps it open and shows a toast.
 */
package com.app.paycointrade.PinPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.app.paycointrade.Host;
import com.app.paycointrade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterPin2Test {

    /**
     * The slots in display order; slots() reads them from left to right.
     */
    private static final int[] SLOTS = {R.id.radio01, R.id.radio11, R.id.radio21, R.id.radio31};

    private EnterPin2 open(String storedPin) {
        // Skipping the write leaves the key absent, since each Robolectric test starts with fresh
        // preferences.
        if (storedPin != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("SETPIN", 0).edit()
                    .putString("Pin", storedPin).commit();
        }
        return Robolectric.buildActivity(EnterPin2.class).setup().get();
    }

    private static void press(EnterPin2 pin, String keys) {
        View root = pin.findViewById(android.R.id.content);
        for (char key : keys.toCharArray()) {
            // Each character is looked up as a button label, so only labels the keypad shows can
            // be pressed; any other character fails with a NullPointerException.
            Host.withText(root, String.valueOf(key)).performClick();
        }
    }

    private static String slots(EnterPin2 pin) {
        StringBuilder shown = new StringBuilder();
        for (int slot : SLOTS) {
            RadioButton button = pin.findViewById(slot);
            // Example: with 9 and 0 entered and two slots empty, this reads "90__".
            shown.append(button.isChecked() ? button.getText() : "_");
        }
        return shown.toString();
    }

    private static void enter(EnterPin2 pin) {
        Host.withText(pin.findViewById(android.R.id.content), "Enter").performClick();
    }

    @Test
    public void theStoredPinFinishesTheScreen() {
        EnterPin2 pin = open("1234");
        press(pin, "1234");
        enter(pin);
        assertTrue(pin.isFinishing());
    }

    @Test
    public void keysFillTheSlotsInOrderAndClearTakesTheLast() {
        EnterPin2 pin = open("1234");
        press(pin, "90");
        assertEquals("90__", slots(pin));
        // Only two slots are free, so 7 and 8 fill them and the extra 6 is dropped.
        press(pin, "786");
        assertEquals("9078", slots(pin));
        // Clear empties only the last filled slot, turning 9078 into 907_.
        Host.withText(pin.findViewById(android.R.id.content), "Clear").performClick();
        assertEquals("907_", slots(pin));
    }

    @Test
    public void anEmptySlotOrAWrongPinIsRefused() {
        EnterPin2 pin = open("1234");
        press(pin, "123");
        enter(pin);
        // Three digits leave one slot empty, which gives the empty-entry toast before any
        // comparison.
        assertEquals("Please Enter OTP", ShadowToast.getTextOfLatestToast());
        press(pin, "5");
        // Adding 5 completes the entry as 1235, which does not match the stored 1234.
        enter(pin);
        assertEquals("Something is Wrong..Please Check Pin", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isFinishing());
    }

    @Test
    public void withNoStoredPinNothingMatches() {
        EnterPin2 pin = open(null);
        press(pin, "1234");
        enter(pin);
        // With no stored PIN, even a complete entry is reported as wrong.
        assertEquals("Something is Wrong..Please Check Pin", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isFinishing());
    }
}
