package com.j2.j3.samsung.wallpaper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.rating.ui.WallpaperList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves the current pager image as a PNG. Android 10 and lower write a file to external storage,
 * and newer versions insert it through MediaStore.
 */
public class DownloadTask  implements Runnable{
    public final DownloadClickListener listener;

    public DownloadTask(DownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Save the changes to the SharedPreferences
            listener.editor.putInt("your_int_key", ++listener.activity.downloadCount);
            // Save the changes to the SharedPreferences
            listener.editor.apply();
            // The page index is read on the worker thread. If the user swipes in the meantime, a
            // different image can be saved.
            String filename = String.valueOf(listener.pager.getCurrentItem());
            Bitmap bitmap = BitmapFactory.decodeResource(listener.activity.getResources(), WallpaperList.images.get(listener.pager.getCurrentItem()));
            File sdCardDirectory = Environment.getExternalStorageDirectory();
            File dirImages = new File(sdCardDirectory.getAbsolutePath() + "/" + listener.activity.getString(R.string.app_name) + "/");
            // mkdir creates only the last folder, and it returns false when the folder already
            // exists, which is ignored.
            dirImages.mkdir();
            File image = new File(dirImages, listener.activity.getString(R.string.app_name) + " No." + filename + ".png");
            try (OutputStream outputStream = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } catch (FileNotFoundException e) {
                listener.activity.showDownloadFailed();

                e.printStackTrace();
                listener.progress.c();
                return;
            } catch (IOException e) {
                listener.activity.showDownloadFailed();
                e.printStackTrace();
                listener.progress.c();
                return;
            }
        } else {
            // Save the changes to the SharedPreferences
            listener.editor.putInt("your_int_key", ++listener.activity.downloadCount);
            // Save the changes to the SharedPreferences
            listener.editor.apply();
            String filename = String.valueOf(listener.pager.getCurrentItem());
            Bitmap bitmap = BitmapFactory.decodeResource(listener.activity.getResources(), WallpaperList.images.get(listener.pager.getCurrentItem()));

            ContentResolver resolver = listener.activity.getContentResolver();

            ContentValues values = new ContentValues();

            // The display name is the app name, " No." and the index, as on the other branch. For
            // example, page 3 gives "<app name> No.3.png".
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, listener.activity.getString(R.string.app_name) + " No." + filename + ".png");

            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + listener.activity.getString(R.string.app_name));

            Uri imageUri = null;

            try {
                // A failed insert returns null, and the download fails like any other.
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (imageUri == null) {
                    throw new FileNotFoundException("MediaStore insert failed");
                }

                try (OutputStream imageOut = resolver.openOutputStream(imageUri)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
                    imageOut.flush();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                listener.activity.showDownloadFailed();
                listener.progress.c();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                // The entry was inserted before the write failed: drop the broken file.
                resolver.delete(imageUri, null, null);
                listener.activity.showDownloadFailed();
                listener.progress.c();
                return;
            }

        }
        // Posted only after success, so a failure is not followed by the "downloaded" message.
        listener.handler.post(new DownloadDoneTask(this));

    }
}
