/*
 * Tests Task through TaskCompletionSource with the direct executor, so each listener runs on the
 * test thread before the next assertion: delivery to listeners added before and after completion,
 * failure handling, and the rule that a task completes only once.
 */
package app.task.core;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class TaskTest {

    @Test
    public void listenersAddedBeforeOrAfterCompletionAreCalledOnce() {
        final List<Object> calls = new ArrayList<>();
        SuccessListener<Object> listener = new SuccessListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                calls.add(result);
            }
        };
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.task.addOnSuccessListener(DirectExecutorHolder.EXECUTOR, listener);
        assertEquals(0, calls.size());
        source.setResult("info");
        // Added after completion; dispatchIfComplete delivers it, and the two entries show that
        // each registration fired exactly once.
        source.task.addOnSuccessListener(DirectExecutorHolder.EXECUTOR, listener);
        source.task.dispatchIfComplete();
        assertEquals(List.of("info", "info"), calls);
    }

    @Test
    public void aFailedTaskThrowsOnGetResultAndSkipsSuccessListeners() {
        final List<Task> completed = new ArrayList<>();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // getResult on an unfinished task throws IllegalStateException rather than returning null.
        assertThrows(IllegalStateException.class, source.task::getResult);
        source.task.addOnSuccessListener(DirectExecutorHolder.EXECUTOR, new SuccessListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                completed.add(null);
            }
        });
        // A CompletionDispatcher placed straight on the listener queue wraps a CompletionListener,
        // which runs on failure as well as on success.
        source.task.listeners.add(new CompletionDispatcher<>(DirectExecutorHolder.EXECUTOR, new CompletionListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                completed.add(task);
            }
        }));
        IllegalArgumentException failure = new IllegalArgumentException("no store");
        source.setException(failure);
        assertFalse(source.task.isSuccessful());
        // Only the completion listener ran; the success listener added nothing.
        assertEquals(List.of(source.task), completed);
        TaskExecutionException thrown = assertThrows(TaskExecutionException.class, source.task::getResult);
        // The cause is the very exception passed to setException.
        assertSame(failure, thrown.getCause());
    }

    @Test
    public void aTaskCompletesOnlyOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult("first");
        // Both a second result and a late exception are refused, and the first result stays.
        assertThrows(IllegalStateException.class, () -> source.setResult("second"));
        assertThrows(IllegalStateException.class, () -> source.setException(new Exception()));
        assertEquals("first", source.task.getResult());
    }
}
