/*
 * Opens the plan screen and checks that the first child of its root layout is an image view with a
 * drawable loaded.
 */
package com.app.paycointrade.game;

import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlanTest {

    @Test
    public void showsThePlan() {
        GamePlan screen = Robolectric.buildActivity(GamePlan.class).setup().get();
        // Depends on the layout order: the root's first child must be the ImageView, or the cast
        // fails.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((ImageView) layout.getChildAt(0)).getDrawable());
    }
}
