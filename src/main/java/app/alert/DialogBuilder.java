package app.alert;

import android.content.Context;

/**
 * The settings of a custom alert dialog: texts, image, font and button callbacks.
 */
public final class DialogBuilder {
    public final Context context;
    public String title;
    public String message;
    public int imageResource;
    public int imagePercent;
    public int imageType;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public DialogFont font;
    /**
     * The click listeners read both callbacks only at click time, so they can be set any time
     * before a click.
     */
    public StringCallback positiveListener;
    public StringCallback negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }
}
