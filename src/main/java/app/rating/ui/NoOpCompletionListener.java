/*
 * Completion listener that ignores whatever task it is given, shared through one static instance.
 */
package app.rating.ui;

import app.task.core.CompletionListener;
import app.task.core.Task;

public final class NoOpCompletionListener implements CompletionListener {
    public static final NoOpCompletionListener INSTANCE = new NoOpCompletionListener();

    @Override
    public final void onComplete(Task task) {
    }
}
