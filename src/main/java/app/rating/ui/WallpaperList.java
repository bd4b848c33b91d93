package app.rating.ui;

import com.j2.j3.samsung.wallpaper.R;

import java.util.Arrays;
import java.util.List;

/**
 * The drawable ids of the app's wallpapers, in gallery and pager order.
 */
public final class WallpaperList {
    /**
     * The gallery passes an index into this list as the "image" extra; Arrays.asList is
     * fixed-size, so add entries here.
     */
    public static final List<Integer> images = Arrays.asList(
            R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3, R.drawable.wallpaper_4,
            R.drawable.wallpaper_5, R.drawable.wallpaper_6, R.drawable.wallpaper_7, R.drawable.wallpaper_8);
}
