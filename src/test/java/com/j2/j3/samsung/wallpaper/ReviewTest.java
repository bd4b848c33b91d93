/*
 * Drives the activity's review request under Robolectric and checks the two paths it can take.
 * Without the store package installed, an in-app rating dialog appears: its confirm button opens
 * the store page and stores a rating flag, and its cancel button only closes it. With a fake
 * "com.android.vending" package and a bound review service, the service's callback returns a
 * confirmation intent that is launched through the Play Core wrapper activity, and no dialog
 * appears. Shared preferences carry both the action count and the rating flag between the activity
 * and the assertions.
 */
package com.j2.j3.samsung.wallpaper;

import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.core.internal.ReviewCallbackBase;
import app.core.internal.ReviewServiceInterface;
import app.core.internal.ReviewServiceProxy;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the flag that the dialog's confirm button stores. It is 0 when nothing was ever
     * written.
     */
    private int rated() {
        return app.getSharedPreferences("rate", Context.MODE_PRIVATE).getInt("ratting", 0);
    }

    /**
     * requestReview posts its work to the main looper, so the looper must be idled before the
     * dialog exists. getLatestDialog then returns the most recent dialog shown in this test.
     */
    private Dialog requestReviewAndGetDialog(SmwFullImageActivity activity) {
        activity.requestReview();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theNinthActionAsksForAReviewAndOkRatesTheApp() throws Exception {
        // Seeds the stored action count at 8, so the single action below brings it to 9, the count
        // at which the activity asks for a review.
        app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit().putInt("your_int_key", 8).commit();
        SmwFullImageActivity activity = SmwFullImageActivityTest.open(0, 35);
        // runAction waits for both the worker task and the done task it posts, so downloadCount is
        // already updated here.
        SmwFullImageActivityTest.runAction(activity.setWallpaperButton);
        assertEquals(9, activity.downloadCount);
        // Advances main-looper time by 1750 ms so the review prompt posted by the done task has
        // run, even if it was posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1750));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tv_andex_alert_dialog_layout_title);
        assertEquals("Like Our App ?", title.getText().toString());
        assertSame(ResourcesCompat.getFont(activity, R.font.iran_sans_bold), title.getTypeface());
        ImageView star = dialog.findViewById(R.id.iv_andex_alert_dialog_layout_image);
        assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Asking for a review resets both the in-memory count and the stored count to 0.
        assertEquals(0, activity.downloadCount);
        assertEquals(0, app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).getInt("your_int_key", -1));

        // Confirm closes the dialog, starts a view intent for the store page and sets the rating
        // flag to 1.
        dialog.findViewById(R.id.v_andex_alert_dialog_layout_confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.j2.j3.samsung.wallpaper", store.getDataString());
        assertEquals(1, rated());
    }

    @Test
    public void cancelOnlyClosesTheRatingDialog() {
        SmwFullImageActivity activity = SmwFullImageActivityTest.open(0, 35);
        // No count is seeded here, so the dialog comes from calling requestReview directly rather
        // than from the ninth action.
        Dialog dialog = requestReviewAndGetDialog(activity);
        dialog.findViewById(R.id.v_andex_alert_dialog_layout_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, rated());
    }

    @Test
    public void theStoreReviewServiceLeadsToItsConfirmationIntent() {
        // An installed, enabled "com.android.vending" package sends the activity through the store
        // review service instead of its own dialog.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(store);

        // On the SDK 35 used by open, a PendingIntent must declare its mutability, otherwise
        // creation throws.
        final PendingIntent confirmation = PendingIntent.getActivity(app, 0, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        final Binder service = new Binder();
        // attachInterface makes queryLocalInterface return this object for the proxy's descriptor,
        // so the client calls requestReview on it directly without parceling the request.
        service.attachInterface(new ReviewServiceInterface() {
            @Override
            public IBinder asBinder() {
                return service;
            }

            @Override
            public void requestReview(String packageName, Bundle extras, ReviewCallbackBase callback) throws RemoteException {
                assertEquals("com.j2.j3.samsung.wallpaper", packageName);
                Bundle answer = new Bundle();
                answer.putParcelable("confirmation_intent", confirmation);
                // The answer is sent to the callback as a raw transaction: the interface token,
                // then 1, which marks the Bundle as non-null the way AIDL parcels a nullable
                // argument, then the bundle itself.
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(ReviewCallbackBase.DESCRIPTOR);
                data.writeInt(1);
                answer.writeToParcel(data, 0);
                callback.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, null, 0);
                data.recycle();
            }
        }, ReviewServiceProxy.DESCRIPTOR);
        // Any bindService for the vending component "InAppReviewService" receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppReviewService"), service);

        SmwFullImageActivity activity = SmwFullImageActivityTest.open(0, 35);
        activity.requestReview();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation intent arrives wrapped: the started intent targets
        // PlayCoreDialogWrapperActivity and carries it under "confirmation_intent".
        Intent wrapper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        assertEquals(confirmation, wrapper.getParcelableExtra("confirmation_intent"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
