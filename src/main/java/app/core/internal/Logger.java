package app.core.internal;

import android.util.Log;

import java.util.Locale;

/**
 * Formats messages and writes them to the Android log under a fixed tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void log(int priority, String format, Object... args) {
        // Locale.US keeps number formatting the same on every device; a format that does not match
        // args throws.
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }

    public final void error(Throwable throwable, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args), throwable);
    }
}
