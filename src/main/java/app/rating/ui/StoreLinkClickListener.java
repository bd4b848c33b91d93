/*
 * Click handler for a list row's button. Without a network connection it shows a snackbar.
 * Otherwise it opens the store details page for the package name at the row's position.
 */
package app.rating.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class StoreLinkClickListener implements View.OnClickListener {

    public final int position;
    public final WallpaperListAdapter adapter;

    public StoreLinkClickListener(WallpaperListAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The check uses the application context, so it does not depend on the adapter's context
        // type.
        if (!NetworkUtil.isNetworkAvailable(adapter.context.getApplicationContext())) {
            Snackbar.make(v, "Please check your network connection and try again", Snackbar.LENGTH_LONG)
                    .show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // position indexes the adapter's static package list; a position past its end makes
            // ArrayList.get throw IndexOutOfBoundsException.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + WallpaperListAdapter.packageNames.get(position)));
            adapter.context.startActivity(intent);
        }
    }

}
