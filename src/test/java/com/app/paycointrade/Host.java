/*
 * Static helpers shared by the Robolectric tests. AsyncTask results and other posted work reach
 * the views only when the main looper is idled, so until idles it between checks of its condition.
 * answerDialog builds on until to skip past the progress dialog. withText lets tests press keypad
 * and slide buttons by their labels instead of their ids.
 */
package com.app.paycointrade;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * What the tests need of the host: the sign-in that the missing sign-in screen would make,
 * waiting for background work to come back to the main thread, and finding views by their text.
 */
public final class Host {

    private Host() {
    }

    /** Stores the member as the app's sign-in screen would. */
    public static void signIn(String member) {
        // commit writes synchronously, so an activity built next already sees the values; mode 0
        // is MODE_PRIVATE. The fixed mobile number is the one GetTokenTest expects in the request
        // URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("AllegianceGroup", 0).edit()
                .putString("name", member).putString("mobile", "9876543210").commit();
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    public static void until(BooleanSupplier condition) {
        // The time is checked before each sleep, so a condition that is already true returns at
        // once without idling the looper. Example: a condition that holds after the third idle
        // returns after about 60 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits for the answer dialog that follows a progress dialog. */
    public static AlertDialog answerDialog() {
        // ProgressDialog extends AlertDialog, so it is skipped until a later dialog becomes the
        // latest one.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The first view under root that shows this text. */
    public static TextView withText(View root, String text) {
        // Searches depth-first in child order, so the first match in layout order wins; buttons
        // are TextViews, so their labels are found as well.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Callers that click on the result fail with a NullPointerException when no view matches.
        return null;
    }
}
