/*
 * Click handler for a custom dialog's cancel button: it passes the input field's current text to
 * the builder's negativeListener, then dismisses the dialog it was created with.
 */
package app.alert;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Hands the input text to the negative callback and closes the dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DialogBuilder builder;
    public final EditText input;
    public final Dialog dialog;

    public CancelClickListener(DialogBuilder builder, EditText input, Dialog dialog) {
        this.builder = builder;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The text is read at click time and before dismiss, so the callback sees exactly what was
        // typed.
        builder.negativeListener.onResult(input.getText().toString());
        dialog.dismiss();
    }
}
