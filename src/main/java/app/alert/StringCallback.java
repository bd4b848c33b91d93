package app.alert;

/**
 * Called by a dialog button with the text of the dialog's input field.
 */
public interface StringCallback {

    /**
     * Gets the field's text; an empty field gives an empty string.
     */
    void onResult(String text);
}
