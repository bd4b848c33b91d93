package app.alert;

/**
 * The fonts a dialog built by DialogBuilder can use.
 */
public enum DialogFont {
    /**
     * DialogBuilder.font holds one of these and is null until set.
     */
    COMFORTAA, FINGER_PAINT, QUICK_SAND, IRAN_SANS
}
