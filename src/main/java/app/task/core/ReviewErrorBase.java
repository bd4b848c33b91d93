package app.task.core;

/**
 * Base of the errors a review request fails with.
 */
public class ReviewErrorBase extends RuntimeException {
    /**
     * Extends RuntimeException, so callers need no throws clause for it.
     */
    public ReviewErrorBase(String message) {
        super(message);
    }
}
