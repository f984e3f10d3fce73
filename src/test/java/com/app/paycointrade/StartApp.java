/*
 * Builds the named activity and idles the main looper for about three seconds, so background
 * answers can reach the views. It then walks the window's view tree and prints every visible
 * non-empty text in layout order.
 */
package com.app.paycointrade;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command, not a test (the normal run leaves it out): launches the activity named by
 * the "activity" property (class name below com.app.paycointrade) under Robolectric, the app's
 * host here, and prints the text of its visible views. A "member" property signs that member in
 * first, as the app's sign-in screen would (its id under "name" in the "AllegianceGroup"
 * preferences).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Defaults to the first intro slide when no activity property is given.
        String name = System.getProperty("activity", "slideScreen.FirstScreen");
        String member = System.getProperty("member", "");
        if (!member.isEmpty()) {
            Host.signIn(member);
        }
        // forName throws for a wrong name and asSubclass throws for a class that is not an
        // Activity, so a bad property fails the run at once.
        Class<? extends Activity> type = Class.forName("com.app.paycointrade." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // let the screen's network calls come back and show their answers
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of 100 ms give roughly three seconds in total; answers that come later
            // are not printed.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== " + activity.getClass().getName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so returning here skips all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; a view that is neither a TextView nor a group, such as an
        // image, prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
