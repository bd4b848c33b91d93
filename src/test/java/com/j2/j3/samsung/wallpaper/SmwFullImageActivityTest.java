/*
 * Covers the full-image activity's actions (setting the home or lock wallpaper, downloading and
 * sharing) and its ad and back behaviour across SDK levels. open fakes Build.VERSION.SDK_INT
 * before building the activity, and restoreSdk puts the real value back after each test. runAction
 * clicks a button, waits on the click listener's executor, then idles the main looper, so both the
 * worker result and the done task it posts are visible to the assertions. Each successful action
 * tested here raises the count stored under "your_prefs". Wallpaper results are read from
 * WallpaperManagerShadow and compared by the top-left pixel of the source drawable.
 */
package com.j2.j3.samsung.wallpaper;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.rating.ui.WallpaperList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmwFullImageActivityTest {
    /**
     * Captured when the class loads, before any test changes it, so restoreSdk can put the real
     * level back.
     */
    private static final int SDK = Build.VERSION.SDK_INT;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Without clearing the cache, a provider built in an earlier test would keep that test's
     * folders, and this test's files would not map to a URI.
     */
    @Before
    public void forgetFileProviderRoots() {
        // FileProvider caches its roots statically; each test has other storage folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void restoreSdk() {
        // SDK_INT is changed through reflection; leaving it set would make later tests run at the
        // level the last open chose.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    /**
     * The SDK level is set before the build, so onCreate already sees it when choosing its menu
     * items and actions. A null image leaves the extra out, and the pager then starts at page 0.
     */
    static SmwFullImageActivity open(Integer image, int sdk) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmwFullImageActivity.class);
        if (image != null) {
            intent.putExtra("image", image);
        }
        return Robolectric.buildActivity(SmwFullImageActivity.class, intent).setup().get();
    }

    /** Clicks an action and waits for its worker task and the done task it posts. */
    static void runAction(View button) throws Exception {
        button.performClick();
        // Reads the listener's "service" executor. Submitting an empty task and waiting up to 10
        // seconds lets the click's earlier task finish first when the executor runs tasks in
        // order; a timeout throws TimeoutException. Idling afterwards runs the done task the
        // worker posted.
        ExecutorService service = ReflectionHelpers.getField(shadowOf(button).getOnClickListener(), "service");
        service.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every nextInt call then returns the given value, so a test decides whether the ad index is
     * hit.
     */
    static void fixRandom(SmwFullImageActivity activity, final int value) {
        activity.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
    }

    private int storedCount() {
        return app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).getInt("your_int_key", 0);
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns the shadow instance behind the application's WallpaperManager, whose fields hold
     * what setBitmap received.
     */
    private WallpaperManagerShadow wallpapers() {
        return Shadow.extract(WallpaperManager.getInstance(app));
    }

    /**
     * The top-left pixel of the decoded drawable at that index in WallpaperList.images serves as a
     * fingerprint of which image was set or written.
     */
    private int pixelOf(int image) {
        return BitmapFactory.decodeResource(app.getResources(), WallpaperList.images.get(image)).getPixel(0, 0);
    }

    @Test
    public void opensAtTheImageExtraWithAdsAndTapBarMenu() {
        SmwFullImageActivity activity = open(3, SDK);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getCurrentItem());
        // The pager keeps neighbouring pages as children too, so all of its children are searched
        // for one showing image 3.
        boolean shown = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            shown |= shadowOf(page.getDrawable()).getCreatedFromResId() == WallpaperList.images.get(3);
        }
        assertTrue(shown);
        assertNotNull(activity.adView.loadedRequest);
        assertNotNull(activity.interstitialAd);
        assertNotNull(activity.backPressInterstitialAd);

        View item = activity.findViewById(R.id.item1);
        // The menu items stay hidden until the tap bar is clicked; a second click hides them
        // again.
        assertFalse(item.isShown());
        activity.tapBarMenu.performClick();
        assertTrue(item.isShown());
        activity.tapBarMenu.performClick();
        assertFalse(item.isShown());

        assertEquals(0, ((ViewPager) open(null, SDK).findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void setsHomeAndLockScreenWallpapersAndCountsEach() throws Exception {
        SmwFullImageActivity activity = open(2, SDK);
        // The menu is opened first to check that the action closes it again.
        activity.tapBarMenu.toggle();
        runAction(activity.setWallpaperButton);
        assertFalse(activity.tapBarMenu.opened);
        // Guards the pixel checks below: if images 2 and 5 matched at (0,0), a wrong image could
        // pass.
        assertNotEquals(pixelOf(2), pixelOf(5));
        Bitmap home = wallpapers().home;
        assertEquals(pixelOf(2), home.getPixel(0, 0));
        // The set action changes only the home screen; lock stays null.
        assertNull(wallpapers().lock);
        assertEquals(1, storedCount());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(5);
        // The lock action uses the pager's current page, 5, and leaves home as it was. The count
        // reaches 2.
        runAction(activity.lockScreenButton);
        assertEquals(pixelOf(5), wallpapers().lock.getPixel(0, 0));
        assertEquals(pixelOf(2), wallpapers().home.getPixel(0, 0));
        assertEquals(2, storedCount());
    }

    @Test
    public void downloadAndShareWithoutPermissionOnlyRequestIt() {
        // Without the storage permission, download and share only request it. Robolectric records
        // the request as a started activity with the REQUEST_PERMISSIONS action, nothing else is
        // started, and the count stays 0.
        for (int item : new int[]{R.id.item3, R.id.item4}) {
            SmwFullImageActivity activity = open(1, SDK);
            activity.findViewById(item).performClick();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertEquals(0, storedCount());
    }

    @Test
    public void downloadsThroughMediaStoreOnNewerVersions() throws Exception {
        grantStorage();
        SmwFullImageActivity activity = open(2, SDK);
        runAction(activity.downloadButton);
        // On the default SDK, the image is written through one MediaStore insert. The display name
        // is built from the page index (page 2 gives "Samsung Wallpaper No.2.png"), and the
        // relative path is "Pictures/Samsung Wallpaper".
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("Samsung Wallpaper No.2.png", inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures/Samsung Wallpaper", inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(1, storedCount());
    }

    @Test
    public void downloadsAFileOnAndroid10AndLower() throws Exception {
        grantStorage();
        // At Q, the file goes directly into a "Samsung Wallpaper" folder on external storage,
        // named the same way; page 4 gives "Samsung Wallpaper No.4.png".
        SmwFullImageActivity activity = open(4, Build.VERSION_CODES.Q);
        runAction(activity.downloadButton);
        File file = new File(Environment.getExternalStorageDirectory(), "Samsung Wallpaper/Samsung Wallpaper No.4.png");
        assertEquals(pixelOf(4), BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0));
        assertEquals(1, storedCount());
    }

    @Test
    public void sharesAPngThroughTheFileProvider() throws Exception {
        grantStorage();
        SmwFullImageActivity activity = open(6, SDK);
        // Share writes the fixed name "Samsung Wallpaper.png" into the app's external files folder
        // and sends it in a chooser as a URI of the app's FileProvider authority.
        runAction(activity.shareButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.j2.j3.samsung.wallpaper.provider", uri.getAuthority());
        File file = new File(activity.getExternalFilesDir("Samsung Wallpaper"), "Samsung Wallpaper.png");
        assertEquals(pixelOf(6), BitmapFactory.decodeFile(file.getPath()).getPixel(0, 0));
        assertEquals(1, storedCount());
    }

    @Test
    public void android6AndLowerUseTheLegacyActions() throws Exception {
        grantStorage();
        // At M, there is no lock-screen menu item or button, and download writes to the external
        // storage folder, as on Q.
        SmwFullImageActivity activity = open(3, Build.VERSION_CODES.M);
        assertNull(activity.findViewById(R.id.item2));
        assertNull(activity.lockScreenButton);

        runAction(activity.setWallpaperButton);
        assertEquals(pixelOf(3), wallpapers().home.getPixel(0, 0));

        runAction(activity.downloadButton);
        File file = new File(Environment.getExternalStorageDirectory(), "Samsung Wallpaper/Samsung Wallpaper No.3.png");
        assertTrue(file.isFile());

        runAction(activity.shareButton);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.j2.j3.samsung.wallpaper.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // Each of the three actions succeeded once, so the stored count is 3.
        assertEquals(3, storedCount());
    }

    /** The messages on the screen, oldest first. */
    private static List<String> messages(SmwFullImageActivity activity) {
        // Snackbar views are added as children of the content frame, so reading those children in
        // order gives the messages in the order they were shown.
        List<String> texts = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView text = content.getChildAt(i).findViewById(R.id.snackbar_text);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /**
     * No looper time passes between calls, so messages build up on one activity and each expected
     * list includes earlier failures.
     */
    private static void assertFailedOnly(View button, List<String> shown) throws Exception {
        runAction(button);
        SmwFullImageActivity activity = (SmwFullImageActivity) button.getContext();
        assertEquals(shown, messages(activity));
        // The listener's "progress" dialog must be hidden again after a failure.
        assertFalse(ReflectionHelpers.<f.a.a.c_2>getField(shadowOf(button).getOnClickListener(), "progress").isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedActionsShowOnlyTheFailureAndHideTheProgress() throws Exception {
        grantStorage();
        // Every setBitmap call now throws, so both the lock action here and the set action below
        // fail.
        wallpapers().failure = new IOException("wallpaper service failed");
        SmwFullImageActivity activity = open(1, SDK);
        assertFailedOnly(activity.lockScreenButton, Arrays.asList("LockScreen Wallpaper Setting Failed"));

        // A media store that takes no insert.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        assertFailedOnly(activity.downloadButton, Arrays.asList("LockScreen Wallpaper Setting Failed", "Wallpaper Downloading Failed"));

        // A new activity at M starts with an empty message list; the wallpaper service still
        // throws.
        activity = open(1, Build.VERSION_CODES.M);
        assertFailedOnly(activity.setWallpaperButton, Arrays.asList("Wallpaper Setting Failed"));
        // A file where the app's folder goes, so the image can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Samsung Wallpaper").createNewFile());
        assertFailedOnly(activity.shareButton, Arrays.asList("Wallpaper Setting Failed", "Wallpaper Sharing Failed"));
    }

    @Test
    public void doneTaskShowsTheInterstitialAfterTheDelayOnlyOnline() throws Exception {
        SmwFullImageActivity activity = open(0, SDK);
        // ratingCount 1 and a random value equal to adIndexA select the interstitial. It is not
        // shown right after the action, only once 1750 ms have passed.
        activity.ratingCount = 1;
        fixRandom(activity, activity.adIndexA);
        runAction(activity.setWallpaperButton);
        assertFalse(activity.interstitialAd.shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1750));
        assertTrue(activity.interstitialAd.shown);

        activity.interstitialAd.shown = false;
        // A random value of 1 does not hit the ad index here, so nothing is shown after the same
        // delay.
        fixRandom(activity, 1);
        runAction(activity.setWallpaperButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1750));
        assertFalse(activity.interstitialAd.shown);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, with ratingCount 0 and the default index, no ad is shown either. All three
        // actions succeeded, so the count is 3.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.ratingCount = 0;
        fixRandom(activity, SmwFullImageActivity.DEFAULT_INDEX);
        runAction(activity.setWallpaperButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1750));
        assertFalse(activity.interstitialAd.shown);
        assertEquals(3, storedCount());
    }

    @Test
    public void backShowsTheBackPressAdOnItsIndexThenGoesBack() {
        SmwFullImageActivity activity = open(0, SDK);
        // A back-press random value of 0 finishes without the back-press ad; the value 1 below
        // shows the ad and also finishes.
        activity.backRandom = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        activity.onBackPressed();
        assertFalse(activity.backPressInterstitialAd.shown);
        assertTrue(activity.isFinishing());

        activity = open(0, SDK);
        activity.backRandom = new Random() {
            @Override
            public int nextInt(int bound) {
                return 1;
            }
        };
        activity.backButton.performClick();
        assertTrue(activity.backPressInterstitialAd.shown);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionResultIsLogged() {
        SmwFullImageActivity activity = open(0, SDK);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A granted result is logged as granted under the tag "value". An empty result array is
        // logged as denied.
        activity.onRequestPermissionsResult(100, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(100, permissions, new int[0]);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("value");
        assertEquals("Permission Granted, Now you can use This Feature .", logs.get(0).msg);
        assertEquals("Permission Denied, You cannot use This Feature .", logs.get(1).msg);
    }
}
