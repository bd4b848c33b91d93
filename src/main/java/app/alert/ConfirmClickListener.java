/*
 * Click handler for a custom dialog's confirm button: it passes the input field's current text to
 * the builder's positiveListener, then dismisses the dialog it was created with.
 */
package app.alert;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Hands the input text to the positive callback and closes the dialog.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final DialogBuilder builder;
    public final EditText input;
    public final Dialog dialog;

    public ConfirmClickListener(DialogBuilder builder, EditText input, Dialog dialog) {
        this.builder = builder;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs first, and the dialog is dismissed only after it returns, so the
        // dialog is still showing while the callback works.
        builder.positiveListener.onResult(input.getText().toString());
        dialog.dismiss();
    }
}
