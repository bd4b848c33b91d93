package app.rating.ui;

import app.alert.StringCallback;

import com.j2.j3.samsung.wallpaper.SmwFullImageActivity;

/**
 * The cancel callback of the rating dialog: closing the dialog is all it takes.
 */
public final class NoOpStringCallback implements StringCallback {
    public final SmwFullImageActivity activity;

    public NoOpStringCallback(SmwFullImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing to do: the cancel button's listener dismisses the dialog after this returns.
     */
    @Override
    public final void onResult(String text) {
    }
}
