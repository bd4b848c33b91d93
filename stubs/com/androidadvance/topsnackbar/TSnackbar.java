// Stand-in for the top snackbar library (not served): a bar with a message at the top of the
// given view's content frame, shown on the main thread for its duration.
package com.androidadvance.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final FrameLayout view;
    public final TextView textView;
    public final int duration;

    public TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        textView = new TextView(parent.getContext());
        textView.setId(com.google.android.material.R.id.snackbar_text);
        textView.setText(text);
        textView.setPadding(24, 24, 24, 24);
        view.addView(textView);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        // Uses the given view itself as the parent, unlike the library, which walks up from it to
        // a suitable container.
        return new TSnackbar((ViewGroup) view, text, duration);
    }

    public TSnackbar setActionTextColor(int color) {
        // Colours links in the message in this stub, unlike the library, which colours the action
        // button.
        textView.setLinkTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
                if (duration != LENGTH_INDEFINITE) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            parent.removeView(view);
                        }
                    }, duration == LENGTH_SHORT ? 1500 : 2750);
                }
            }
        });
    }
}
