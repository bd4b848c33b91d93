/*
 * Exercises the splash screen, the start screen and the wallpaper gallery under Robolectric. The
 * splash hands over to the start screen. The start screen's buttons open store, share and gallery
 * pages, or show an offline snackbar instead. Exiting needs a second back press, and an in-app
 * update flow starts only when the update client reports a newer version. UpdateManager keeps
 * static state (its instance and the available version code) that the activity reads during setup,
 * so every test resets it afterwards. Being offline is simulated by removing the active network
 * info.
 */
package com.j2.j3.samsung.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.ui.WallpaperList;
import app.rating.ui.WallpaperListAdapter;

import com.google.android.gms.ads.AdView;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmwFirstActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static fields outlive a test; without this reset, a later test's activity would still see an
     * available update or an old manager.
     */
    @After
    public void resetUpdateStandIn() {
        UpdateManager.instance = null;
        UpdateManager.UpdateClient.availableVersionCode = 0;
    }

    private static SmwFirstActivity open() {
        // setup runs the lifecycle through resume, and visible attaches the window so that views
        // report as shown and can be laid out for the RecyclerView lookups.
        return Robolectric.buildActivity(SmwFirstActivity.class).setup().visible().get();
    }

    private void goOffline() {
        // A null active network is what the activity treats as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Snackbars are added through a main-looper post, so the looper is idled first. The method
     * returns null when no snackbar view exists.
     */
    private static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void splashStartsTheStartScreenAndFinishes() {
        // No looper time is advanced, so the splash starts the start screen and finishes within
        // its lifecycle setup.
        Activity splash = Robolectric.buildActivity(SmwSplashScreen.class).setup().get();
        assertEquals(SmwFirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenShowsBannerAndAppListWithoutActionBar() {
        SmwFirstActivity activity = open();
        assertFalse(activity.getSupportActionBar().isShowing());
        AdView banner = (AdView) ((ViewGroup) activity.findViewById(R.id.fragment_banner)).getChildAt(0);
        // A non-null loadedRequest shows that loadAd was called on the banner.
        assertNotNull(banner.loadedRequest);
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.fragment_container_list)).getChildAt(0);
        assertEquals(4, list.getAdapter().getItemCount());
        // The rate button has an animation set once setup is done.
        assertNotNull(activity.findViewById(R.id.frate).getAnimation());
    }

    @Test
    public void startScreenButtonsOpenTheirPages() {
        SmwFirstActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.fmore).performClick();
        // getNextStartedActivity pops started intents in order, so each click is checked against
        // only the intent it started.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio", shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.frate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.j2.j3.samsung.wallpaper", shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.fshare).performClick();
        // Sharing goes through a chooser; the actual send intent sits under EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.j2.j3.samsung.wallpaper", share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.view_wallpaper).performClick();
        assertEquals(SmwHomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeButtonsOfflineShowASnackbarInstead() {
        goOffline();
        // A fresh activity is opened for each button, so the snackbar lookup finds only that
        // button's message.
        for (int button : new int[]{R.id.fmore, R.id.frate}) {
            SmwFirstActivity activity = open();
            activity.findViewById(button).performClick();
            assertEquals(activity.getString(R.string.nework_eror), snackbarText(activity));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void appListButtonOpensThatAppsPageOrSaysOffline() {
        SmwFirstActivity activity = open();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.fragment_container_list)).getChildAt(0);
        // The button of the row at adapter position 1 opens the store page of the package at index
        // 1 in packageNames.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonl).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + WallpaperListAdapter.packageNames.get(1),
                shadowOf(activity).getNextStartedActivity().getDataString());

        goOffline();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.buttonl).performClick();
        // This message is the first snackbar on this activity, so the lookup by id finds it.
        assertEquals("Please check your network connection and try again", snackbarText(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitNeedsTwoBackPressesWithinTwoSeconds() {
        SmwFirstActivity activity = open();
        activity.onBackPressed();
        assertEquals("Press Back again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advancing exactly 2000 ms lets the first press lapse. The next press therefore only
        // shows the toast again, and only a press right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckStartsTheImmediateFlowOnlyWhenAnUpdateExists() {
        // With the version code reset to 0, setup starts no update flow.
        SmwFirstActivity activity = open();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Drops the manager the first activity created, so the next activity does not reuse it and
        // reads version code 2.
        UpdateManager.instance = null;

        UpdateManager.UpdateClient.availableVersionCode = 2;
        ActivityController<SmwFirstActivity> controller = Robolectric.buildActivity(SmwFirstActivity.class).setup();
        // The immediate update is started for a result with the manager's request code and a
        // market URI for this package.
        ShadowActivity.IntentForResult flow = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(UpdateManager.REQUEST_CODE, flow.requestCode);
        assertEquals("market://details?id=com.j2.j3.samsung.wallpaper", flow.intent.getDataString());
        // onResume finds the immediate update in progress and resumes it.
        assertEquals(UpdateManager.REQUEST_CODE, shadowOf(controller.get()).getNextStartedActivityForResult().requestCode);
        // After these two starts, nothing else was started.
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    @Test
    public void galleryShowsEveryWallpaperAndOpensTheTappedOne() {
        // The grid holds one child per image. Clicking child 3 starts the full-image activity with
        // 3 as its "image" extra.
        Activity gallery = Robolectric.buildActivity(SmwHomeActivity.class).setup().get();
        ViewGroup grid = gallery.findViewById(R.id.wallpaper_grid);
        assertEquals(WallpaperList.images.size(), grid.getChildCount());
        grid.getChildAt(3).performClick();
        Intent full = shadowOf(gallery).getNextStartedActivity();
        assertEquals(SmwFullImageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(3, full.getIntExtra("image", -1));
    }
}
