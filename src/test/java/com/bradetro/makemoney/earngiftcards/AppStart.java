/*
 * Runs the launch path once and prints the result instead of asserting. The splash's delayed start
 * fires, and the activity the splash requested is built from that same intent. The screen's class
 * name and its visible texts are printed.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_SpleshActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host here, Robolectric: launches the splash, lets its 5 s delay pass and
 * prints the screen it leads to with the texts on it. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(BlueMooreLab_SpleshActivity.class).setup().get();
        // Advances the main looper's clock so the splash's delayed posts run; with less time no
        // intent would have started and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The target class is taken from the intent's component, and the intent is passed along so
        // its extras reach the screen.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only text views that are shown are printed, and an empty text falls back to its hint in
        // brackets.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        // Walks view groups depth-first from the decor view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
