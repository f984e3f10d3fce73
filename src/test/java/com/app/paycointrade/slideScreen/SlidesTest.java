package com.app.paycointrade.slideScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.paycointrade.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidesTest {

    private static final Class<?>[] SLIDES = {FirstScreen.class, SecoundScreen.class,
            ThirdScreen.class, ForthScreen.class, FiveScreen.class};

    /** Clicks the button and checks that the slide finishes and starts the expected one. */
    private Intent press(Intent shown, String button, Class<?> expected) {
        Activity slide = Robolectric.buildActivity(slideClass(shown), shown).setup().get();
        Host.withText(slide.findViewById(android.R.id.content), button).performClick();
        assertTrue(slide.isFinishing());
        Intent next = shadowOf(slide).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> slideClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void nextRunsThroughTheSlidesAndPreviousComesBack() {
        Intent shown = new Intent().setClassName("com.app.paycointrade", FirstScreen.class.getName());
        for (int i = 1; i < SLIDES.length; i++) {
            shown = press(shown, "Next", SLIDES[i]);
        }
        for (int i = SLIDES.length - 2; i >= 0; i--) {
            shown = press(shown, "Previous", SLIDES[i]);
        }
    }
}
