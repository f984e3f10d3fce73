/*
 * Tests the refer screen's three share buttons. Once a side is chosen, each button starts a send
 * intent aimed at one app or at e-mail, and the text ends with the member id and the side. The
 * member id comes from the sign-in done before the activity is built. Without a side nothing
 * starts, and with activity checking on, a missing app is reported by a toast instead.
 */
package com.app.paycointrade.refer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.app.paycointrade.Host;
import com.app.paycointrade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReferActivityTest {

    private ReferActivity screen;

    @Before
    public void open() {
        Host.signIn("PC1001");
        screen = Robolectric.buildActivity(ReferActivity.class).setup().get();
    }

    private Intent share(int button) {
        screen.findViewById(button).performClick();
        // Returns null when the click started nothing, which the two refusal tests rely on.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachButtonSharesTheIdAndTheChosenSide() {
        ((Spinner) screen.findViewById(R.id.select_position)).setSelection(2);
        // Spinner index 2 appears as "RightSide" in the shared text.
        Intent whatsapp = share(R.id.whatsaap1);
        Intent facebook = share(R.id.facebook1);
        Intent email = share(R.id.e_mail1);
        // The two app intents name their target package, while the e-mail intent is chosen by its
        // MIME type.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals("message/rfc822", email.getType());
        for (Intent sent : new Intent[] {whatsapp, facebook, email}) {
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("-->PC1001\nand Select Position :--->RightSide"));
        }
    }

    @Test
    public void withoutASideNothingIsShared() {
        // Index 0 stays selected by default, and it counts as no side chosen.
        assertNull(share(R.id.whatsaap1));
        assertEquals("Please Select Position", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingAppIsReported() {
        // With checkActivities on, starting an intent that no installed activity handles throws,
        // and the screen must catch that and report it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((Spinner) screen.findViewById(R.id.select_position)).setSelection(1);
        assertNull(share(R.id.facebook1));
        assertEquals("Facebook have not been installed.", ShadowToast.getTextOfLatestToast());
    }
}
