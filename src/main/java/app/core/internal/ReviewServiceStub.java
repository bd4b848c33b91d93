package app.core.internal;

/**
 * Loaded before a review service binder is used.
 */
public final class ReviewServiceStub {
    /**
     * Reading or writing this field is what loads the class.
     */
    public static int initMarker;
}
