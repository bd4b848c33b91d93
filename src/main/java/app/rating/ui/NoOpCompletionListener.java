package app.rating.ui;

import com.j2.j3.samsung.wallpaper.SmwFullImageActivity;

import app.task.core.CompletionListener;
import app.task.core.Task;

/**
 * A completion listener that does nothing on completion.
 */
public final class NoOpCompletionListener implements CompletionListener {
    public static final NoOpCompletionListener INSTANCE = new NoOpCompletionListener();

    @Override
    public final void onComplete(Task task) {
        // The read value is unused.
        int index = SmwFullImageActivity.DEFAULT_INDEX;
    }
}
