/*
 * Reacts to the outcome of an in-app review request. When the task succeeded, it launches the
 * review flow through a wrapper activity and waits on a result receiver. When it failed, it builds
 * and shows a custom rating dialog by hand, reading every setting from a filled-in DialogBuilder
 * and applying it to an inflated layout. Star clicks go to RateAppCallback and cancel clicks to
 * NoOpStringCallback.
 */
package app.rating.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.ResultReceiver;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;

import app.alert.CancelClickListener;
import app.alert.ConfirmClickListener;
import app.alert.DialogBuilder;
import app.alert.DialogFont;
import app.review.impl.ReviewResultReceiver;
import app.task.core.CompletionDispatcher;
import app.task.core.CompletionListener;
import app.task.core.DirectExecutorHolder;
import app.task.core.Task;
import app.task.core.TaskCompletionSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.j2.j3.samsung.wallpaper.R;
import com.j2.j3.samsung.wallpaper.SmwFullImageActivity;

/**
 * Receives the review-info request task; it holds the activity so it can launch intents, reach its
 * review manager and inflate the fallback dialog.
 */
public final class RatingCompleteListener implements CompletionListener {


    public final SmwFullImageActivity activity;


    public RatingCompleteListener(SmwFullImageActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onComplete(Task task) {

        // A successful task carries a ReviewInfo. Any failed task, whatever the cause, leads to
        // the fallback dialog instead.
        if (task.isSuccessful()) {
            // getResult is reached only on success here, so it returns the ReviewInfo instead of
            // throwing.
            ReviewInfo info = (ReviewInfo) task.getResult();

            // The wrapper activity gets the review PendingIntent from a() under
            // confirmation_intent and the activity's current system UI visibility flags under
            // window_flags.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", info.a());
            intent.putExtra("window_flags", this.activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            // This source tracks only when the review flow reports back; it carries no value.
            final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
            // The receiver calls back on the review manager's main handler and completes the
            // source with null whatever result code arrives.
            ResultReceiver resultReceiver = new ReviewResultReceiver(activity.reviewManager.mainHandler, completion);
            intent.putExtra("result_receiver", resultReceiver);
            activity.startActivity(intent);
            // Attaches a listener that does nothing, then dispatches at once in case the receiver
            // already completed the task before the listener was added.
            completion.task.listeners.add(new CompletionDispatcher(DirectExecutorHolder.EXECUTOR, NoOpCompletionListener.INSTANCE));
            completion.task.dispatchIfComplete();


        } else {
            // The builder only carries settings here; none of its fields build a dialog
            // themselves, and the code below reads each one back and applies it to the inflated
            // views.
            DialogBuilder builder = new DialogBuilder(this.activity);
            builder.title = "Like Our App ?";
            builder.message = "Would you help us with a 5 star rating ?";
            builder.imageResource = R.drawable.star;
            builder.imagePercent = 65;
            builder.imageType = 3;
            builder.positiveText = "Ok";
            builder.negativeText = "Cancel";
            builder.cancelable = true;
            builder.font = DialogFont.IRAN_SANS;


            // Both listeners are set, so both buttons end up visible and the divider keeps its
            // weight further down.
            builder.positiveListener = new RateAppCallback(this.activity);
            builder.negativeListener = new NoOpStringCallback(this.activity);


            // A plain AlertDialog is created and then filled with the custom layout instead of
            // using AlertDialog.Builder's own title or message.
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setCanceledOnTouchOutside(builder.cancelable);

            // Inflated with a null parent because the dialog, not a view group, becomes its
            // container.
            View dialogView = LayoutInflater.from(builder.context).inflate(R.layout.andex_alert_dialog_layout, null);

            dialog.setView(dialogView);
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The title bar must be hidden before the dialog is shown.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);


            // Every view of the custom layout is looked up once here so the settings below can be
            // applied in any order.
            TextView tv_andex_alert_dialog_layout_title = dialogView.findViewById(R.id.tv_andex_alert_dialog_layout_title);
            TextView tv_andex_alert_dialog_layout_message = dialogView.findViewById(R.id.tv_andex_alert_dialog_layout_message);
            ImageView iv_andex_alert_dialog_layout_image = dialogView.findViewById(R.id.iv_andex_alert_dialog_layout_image);
            EditText et_andex_alert_dialog_layout_input = dialogView.findViewById(R.id.et_andex_alert_dialog_layout_input);
            TextView tv_andex_alert_dialog_layout_cancel_text = dialogView.findViewById(R.id.tv_andex_alert_dialog_layout_cancel_text);
            TextView tv_andex_alert_dialog_layout_confirm_text = dialogView.findViewById(R.id.tv_andex_alert_dialog_layout_confirm_text);
            View v_andex_alert_dialog_layout_cancel = dialogView.findViewById(R.id.v_andex_alert_dialog_layout_cancel);
            View v_andex_alert_dialog_layout_confirm = dialogView.findViewById(R.id.v_andex_alert_dialog_layout_confirm);
            View v_andex_alert_dialog_layout_button_divider = dialogView.findViewById(R.id.v_andex_alert_dialog_layout_button_divider);
            Guideline gl_andex_alert_dialog_layout_image_left = dialogView.findViewById(R.id.gl_andex_alert_dialog_layout_image_left);
            Guideline gl_andex_alert_dialog_layout_image_right = dialogView.findViewById(R.id.gl_andex_alert_dialog_layout_image_right);
            // Only IRAN_SANS loads a separate bold face. The other fonts load one regular face and
            // leave boldTypeface null, and an unknown font falls back to quicksand_medium.
            if (builder.font != null) {
                Typeface boldTypeface;
                Typeface typeface;
                if (builder.font == DialogFont.COMFORTAA) {
                    typeface = ResourcesCompat.getFont(builder.context, R.font.comfortaa);
                    boldTypeface = null;
                } else if (builder.font == DialogFont.FINGER_PAINT) {
                    typeface = ResourcesCompat.getFont(builder.context, R.font.finger_paint);
                    boldTypeface = null;
                } else if (builder.font == DialogFont.QUICK_SAND) {
                    typeface = ResourcesCompat.getFont(builder.context, R.font.quicksand_medium);
                    boldTypeface = null;
                } else if (builder.font == DialogFont.IRAN_SANS) {
                    typeface = ResourcesCompat.getFont(builder.context, R.font.iran_sans);
                    boldTypeface = ResourcesCompat.getFont(builder.context, R.font.iran_sans_bold);
                } else {
                    typeface = ResourcesCompat.getFont(builder.context, R.font.quicksand_medium);
                    boldTypeface = null;
                }

                // With IRAN_SANS the title and confirm label get the bold face; with other fonts
                // every text view shares the single face.
                if (builder.font == DialogFont.IRAN_SANS) {
                    tv_andex_alert_dialog_layout_title.setTypeface(boldTypeface);
                    tv_andex_alert_dialog_layout_confirm_text.setTypeface(boldTypeface);
                } else {
                    tv_andex_alert_dialog_layout_title.setTypeface(typeface);
                    tv_andex_alert_dialog_layout_confirm_text.setTypeface(typeface);
                }
                tv_andex_alert_dialog_layout_message.setTypeface(typeface);
                et_andex_alert_dialog_layout_input.setTypeface(typeface);
                tv_andex_alert_dialog_layout_cancel_text.setTypeface(typeface);
            }
            // A null title or message hides its view rather than leaving empty space.
            if (builder.title != null) {
                tv_andex_alert_dialog_layout_title.setText(builder.title);
            } else {
                tv_andex_alert_dialog_layout_title.setVisibility(View.GONE);
            }
            if (builder.message != null) {
                tv_andex_alert_dialog_layout_message.setText(builder.message);
            } else {
                tv_andex_alert_dialog_layout_message.setVisibility(View.GONE);
            }
            // imageType is 3 in this path, so only the drawable-resource branch runs and shows the
            // star image.
            if (builder.imageType == 1) {
                RequestManager glideRequests = Glide.with(builder.context);
                Uri uri = Uri.parse(null);
                glideRequests.load(uri).into(iv_andex_alert_dialog_layout_image);
            } else if (builder.imageType == 2) {
                RequestManager glideRequests = Glide.with(builder.context);
                Uri uri = Uri.fromFile(null);
                glideRequests.load(uri).into(iv_andex_alert_dialog_layout_image);
            } else if (builder.imageType == 3) {
                iv_andex_alert_dialog_layout_image.setImageResource(builder.imageResource);
            } else {
                iv_andex_alert_dialog_layout_image.setVisibility(View.GONE);
            }
            // Centres the image between two guidelines so it takes imagePercent of the width. With
            // imagePercent 65, margin is (100 - 65) / 2 = 17.5, so the left guide sits at 0.175
            // and the right one at (17.5 + 65) / 100 = 0.825. At 100 or more the guidelines keep
            // their layout positions.
            if (builder.imagePercent < 100) {
                float margin = (100 - builder.imagePercent) / 2.0f;
                ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) gl_andex_alert_dialog_layout_image_left.getLayoutParams();
                leftParams.guidePercent = margin / 100.0f;
                gl_andex_alert_dialog_layout_image_left.setLayoutParams(leftParams);
                ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) gl_andex_alert_dialog_layout_image_right.getLayoutParams();
                rightParams.guidePercent = (margin + builder.imagePercent) / 100.0f;
                gl_andex_alert_dialog_layout_image_right.setLayoutParams(rightParams);
            }

            // This dialog asks for no text, so the input field is hidden. Its direction and input
            // type are still set because the click listeners receive it.
            et_andex_alert_dialog_layout_input.setVisibility(View.GONE);
            et_andex_alert_dialog_layout_input.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            et_andex_alert_dialog_layout_input.setInputType(InputType.TYPE_CLASS_TEXT);

            // Null button texts keep whatever labels the layout defines.
            if (builder.positiveText != null) {
                tv_andex_alert_dialog_layout_confirm_text.setText(builder.positiveText);
            }
            if (builder.negativeText != null) {
                tv_andex_alert_dialog_layout_cancel_text.setText(builder.negativeText);
            }

            // The confirm and cancel listeners receive the builder, the hidden input and the
            // dialog, so they can read the builder's callbacks and close the dialog.
            if (builder.positiveListener != null) {
                v_andex_alert_dialog_layout_confirm.setVisibility(View.VISIBLE);
                v_andex_alert_dialog_layout_confirm.setOnClickListener(new ConfirmClickListener(builder, et_andex_alert_dialog_layout_input, dialog));
            } else {
                v_andex_alert_dialog_layout_confirm.setVisibility(View.GONE);
            }

            if (builder.negativeListener != null) {
                v_andex_alert_dialog_layout_cancel.setVisibility(View.VISIBLE);
                v_andex_alert_dialog_layout_cancel.setOnClickListener(new CancelClickListener(builder, et_andex_alert_dialog_layout_input, dialog));
            } else {
                // Without a cancel action its area is hidden and the divider's horizontal chain
                // weight is set to zero so the confirm button can take the row.
                v_andex_alert_dialog_layout_cancel.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) v_andex_alert_dialog_layout_button_divider.getLayoutParams();
                dividerParams.horizontalWeight = 0.0f;
                v_andex_alert_dialog_layout_button_divider.setLayoutParams(dividerParams);
            }
            // Shown only after every view is configured, so the user never sees defaults change.
            dialog.show();
        }
    }
}
