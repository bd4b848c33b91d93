/*
 * Runs the app under Robolectric: the splash activity is set up, the intent it starts is used to
 * build SmwFirstActivity, and that activity's visible view tree is printed with ids and texts.
 */
package com.j2.j3.samsung.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the app in Robolectric, follows the splash screen to the
 * start screen and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SmwSplashScreen.class).setup().get();
        // The test assumes the splash starts an activity during setup; with none, next is null and
        // the following line fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getShortClassName() + ", finishing: " + splash.isFinishing());
        Activity first = Robolectric.buildActivity(SmwFirstActivity.class, next).setup().visible().get();
        print(first.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views without an id (-1) fail the first test, and only ids whose top byte is 0x7f are
        // looked up by entry name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down is indented by two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
