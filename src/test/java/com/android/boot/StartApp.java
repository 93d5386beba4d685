/*
 * Prints, rather than asserts, what the splash shows after one second of virtual time and which
 * activity it starts afterwards, reusing SplashActivityTest.launch.
 */
package com.android.boot;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric and tells what it shows: `mvn test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity splash = SplashActivityTest.launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // screen is the activity's root view, and its first child is the splash image.
        View screen = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        View image = ((ViewGroup) screen).getChildAt(0);
        // %08X prints the background's ARGB colour as eight hex digits, including alpha.
        System.out.printf("%s shows a %dx%d image at (%d,%d) on a %dx%d screen of colour %08X%n",
                splash.getLocalClassName(), image.getWidth(), image.getHeight(), image.getLeft(),
                image.getTop(), screen.getWidth(), screen.getHeight(),
                ((ColorDrawable) screen.getBackground()).getColor());
        // This brings the total virtual time to 11 seconds before the started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        System.out.printf("then starts %s and finishes: %b%n",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName(), splash.isFinishing());
    }
}
