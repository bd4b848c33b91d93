package com.j2.j3.samsung.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Keeps the bitmap set for the home and lock screens. Robolectric's own wallpaper shadow names a
 * class that SDK 35 lacks, so robolectric.properties puts this one in its place.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    /**
     * Each slot stays null until a call sets that screen.
     */
    public Bitmap home;
    public Bitmap lock;
    /** When set, every call throws it, as a failing wallpaper service does. */
    public IOException failure;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
        if (failure != null) {
            throw failure;
        }
        // "which" is a bitmask. With both flags set, both slots are updated.
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            home = bitmap;
        }
        if ((which & WallpaperManager.FLAG_LOCK) != 0) {
            lock = bitmap;
        }
        return 1;
    }

    @Implementation
    protected void clear(int which) throws IOException {
        // Clearing stores null in the chosen slots, and it also throws while failure is set.
        setBitmap(null, null, false, which);
    }
}
