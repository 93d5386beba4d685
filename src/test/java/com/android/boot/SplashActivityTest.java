/*
 * Robolectric tests of the splash screen. Each test builds SplashActivity from the package's
 * launcher intent and then moves the main looper's virtual clock forward, so posted work runs only
 * when idleFor or idle is called. The tests check three things: the image layout after one second,
 * the hand-off to the game activity after the hold, and that closing early leaves nothing
 * scheduled. launch is package-visible so that StartApp starts the app the same way.
 */
package com.android.boot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talnotor.mixology.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renpy.android.PythonSDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts SplashActivity through the app's launcher intent, as the home screen does. */
    static SplashActivity launch() {
        return start().get();
    }

    /**
     * setup() drives the activity through create, start and resume, leaving it visible with its
     * layout in place.
     */
    private static ActivityController<SplashActivity> start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    private static void assertSplashShown(String screen, int width, int height) {
        // Qualifiers must be set before launch so that the new activity is built with that
        // screen's configuration, which makes the two calls in one test independent.
        RuntimeEnvironment.setQualifiers(screen);
        SplashActivity splash = launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first child of the content frame is the root view the activity set.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, root.getChildCount());
        ImageView image = (ImageView) root.getChildAt(0);
        // Compares the resource the drawable was loaded from, rather than its pixels.
        assertEquals(R.drawable.splash_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        assertEquals(View.VISIBLE, image.getVisibility());
        // After one second nothing has been started yet, so the splash is still holding.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void showsSplashCentredAndFittedToTheScreen() {
        // At mdpi, dp equal pixels: in landscape the image fills the 400 height and is 632 wide,
        // and in portrait it fills the 400 width and is 252 high, about the same 1.58 aspect ratio
        // both ways.
        assertSplashShown("w800dp-h400dp-land-mdpi", 632, 400);
        assertSplashShown("w400dp-h800dp-port-mdpi", 400, 252);
    }

    @Test
    public void handsOffToTheGameAfterTheHold() {
        SplashActivity splash = launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The hold has not ended at 3 seconds but has ended by 13.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PythonSDLActivity.class.getName(), next.getComponent().getClassName());
        // Resolving the intent shows that the game activity is declared in the manifest.
        assertNotNull(splash.getPackageManager().resolveActivity(next, 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavesNothingPendingOnceClosedDuringTheHold() {
        ActivityController<SplashActivity> splash = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        // Duration.ZERO here means the looper has no task left queued.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }
}
