package app.rating.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.alert.StringCallback;

import com.j2.j3.samsung.wallpaper.SmwFullImageActivity;

/**
 * Opens this app's store page and stores that the user rated, so no later review is asked.
 */
public final class RateAppCallback implements StringCallback {
    public final SmwFullImageActivity activity;

    public RateAppCallback(SmwFullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String text) {
        // With no app to handle the link, startActivity throws and the flag below is not saved.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
        // The file and key names, spelling included, must match wherever the flag is read.
        activity.getSharedPreferences("rate", Context.MODE_PRIVATE).edit().putInt("ratting", 1).apply();
    }
}
