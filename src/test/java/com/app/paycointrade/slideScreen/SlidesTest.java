/*
 * Walks the five intro slides forward with Next and back with Previous, building one fresh
 * activity per step. Each step builds the slide with the intent the previous step started. It then
 * checks that the slide finishes itself and starts its neighbour.
 */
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

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlidesTest {

    private static final List<Class<? extends Activity>> SLIDES = Arrays.asList(FirstScreen.class,
            SecoundScreen.class, ThirdScreen.class, ForthScreen.class, FiveScreen.class);

    /**
     * Opens the slide with the intent that started it, clicks the button and checks that the slide
     * finishes and starts the expected one; returns that intent.
     */
    private Intent press(Class<? extends Activity> current, Intent shown, String button, Class<?> expected) {
        // The first step passes a null intent, which gives the default Robolectric launch.
        Activity slide = Robolectric.buildActivity(current, shown).setup().get();
        Host.withText(slide.findViewById(android.R.id.content), button).performClick();
        assertTrue(slide.isFinishing());
        Intent next = shadowOf(slide).getNextStartedActivity();
        // Compares class names, because the started intent names its target only by component.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void nextRunsThroughTheSlidesAndPreviousComesBack() {
        Intent shown = null;
        // Example with five slides: Next is pressed on indices 0 to 3, reaching 4. The backward
        // loop then presses Previous on 4 down to 1, ending at 0. Neither loop presses Next on the
        // last slide or Previous on the first.
        for (int i = 1; i < SLIDES.size(); i++) {
            shown = press(SLIDES.get(i - 1), shown, "Next", SLIDES.get(i));
        }
        for (int i = SLIDES.size() - 2; i >= 0; i--) {
            shown = press(SLIDES.get(i + 1), shown, "Previous", SLIDES.get(i));
        }
    }
}
