package com.j2.j3.samsung.wallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.rating.ui.PrimaryAdLoadCallback;
import app.rating.ui.RatingCompleteListener;
import app.rating.ui.SecondaryAdLoadCallback;
import app.rating.ui.WallpaperList;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

import app.core.internal.Logger;
import app.review.impl.PlayStoreNotInstalledException;
import app.review.impl.RequestReviewTask;
import app.review.impl.ReviewHandlerHolder;
import app.review.impl.ReviewManager;
import app.task.core.CompletionDispatcher;
import app.task.core.MainThreadExecutor;
import app.task.core.Task;
import app.task.core.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Full-screen wallpaper pager. Android 6 and lower get the layout without a lock screen button,
 * and newer versions get the one with it. Every action is a chain: a click listener shows
 * progress, a task runs on a single worker thread, and a done task runs on the main looper.
 */
public class SmwFullImageActivity extends AppCompatActivity {

    public ImageView shareButton, backButton, downloadButton, setWallpaperButton, lockScreenButton;
    public ImageView extraImageView;
    public TapBarMenu tapBarMenu;
    public AdView adView;
    public FrameLayout adContainer;



    public InterstitialAd backPressInterstitialAd;
    public InterstitialAd interstitialAd;
    public ReviewHandlerHolder reviewManager;
    /** The worker thread of the actions; shut down with the activity. */
    public ExecutorService service;





    /**
     * Read from the "rate" preferences in onCreate. The done tasks treat 1 and 0 differently, and
     * any other value only hides the progress and shows success.
     */
    public int ratingCount = 0;
    /**
     * Counts every set, download and share, and is stored under "your_int_key". At 9 or more,
     * while ratingCount is 0, a review is requested and the count resets to 0.
     */
    public int downloadCount = 0;


    // Initialize random for ad selection
    public int baseIndex = 0; // Reference index
    /**
     * With baseIndex 0 this is 2. It is compared against nextInt(3), which returns 0 to 2, so it
     * matches about one time in three.
     */
    public int adIndexA = baseIndex + 2; // 2 away from the reference
    /**
     * This is 1, which falls inside the 0 to 2 range of backRandom.nextInt(3), so the back press
     * ad shows on about one press in three.
     */
    public int adIndexB = baseIndex + 1;
    public int randomIndex;
    public int randomBackIndex;
    public Random random = new Random();
    public Random backRandom = new Random();

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onBackPressed() {
        // Check if a back press interstitial ad should be shown
        // Set the random back index here

        randomBackIndex=backRandom.nextInt(3);
        // The ad is only shown after it has loaded and been stored. Until then it stays null and
        // the back press goes on without an ad.
        if (backPressInterstitialAd != null  && adIndexB == randomBackIndex) {
            // Show the back press interstitial ad
            backPressInterstitialAd.show(this);
        }

        // Proceed with the default back press behavior
        getOnBackPressedDispatcher().onBackPressed();
    }


    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        // Android 6 and lower use the Legacy listeners and a layout without item2, so
        // lockScreenButton stays null on that branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            setContentView(R.layout.smw_activity_belo24);

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                    // The interstitials are only requested after the ads SDK reports that
                    // initialization is done.
                    loadInterstitialAds();
                }
            });

            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id_full));
            adContainer.addView(adView);
            // The ad unit id is set before loadBannerAd runs, because that method sizes the banner
            // and sends the request on this adView.
            loadBannerAd();


            Intent intent = getIntent();
            // The pager position is taken from the "image" extra. It falls back to 0 when the
            // extra is missing.
            int itemPosition = intent.getIntExtra("image", DEFAULT_INDEX);

            ViewPager viewPager = findViewById(R.id.view_pager);
            ImagePagerAdapter adapter = new ImagePagerAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(itemPosition);

            backButton = findViewById(R.id.back);
            tapBarMenu = findViewById(R.id.tapBarMenu);
            setWallpaperButton = findViewById(R.id.item1);
            downloadButton = findViewById(R.id.item3);
            shareButton = findViewById(R.id.item4);

            tapBarMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tapBarMenu.toggle();
                }
            });
            /// The above code is adding an OnClickListener to an object called "tapBarMenu".
            /// When the object is clicked, the "toggle()" method will be called.
            reviewManager = new ReviewHandlerHolder(new ReviewManager(this));
            // One shared editor is handed to every listener. Tasks on the worker thread and the
            // main thread both write to it.
            SharedPreferences sharedPreferences = getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Initialize your app specific variable
            downloadCount = sharedPreferences.getInt("your_int_key", 0);


            SharedPreferences ratePreferences = getSharedPreferences("rate", Context.MODE_PRIVATE);
            ratingCount = ratePreferences.getInt("ratting", 0);

            // A single-thread executor runs queued actions one at a time, in the order they were
            // clicked.
            service = Executors.newSingleThreadExecutor();

            final Handler handler = new Handler(Looper.getMainLooper());

            final f.a.a.c_2 progress = new f.a.a.c_2(this);
            // The value 350 is assigned to the progress object before any listener uses it.
            progress.d_4 = 350;


            // In the on Click function we have created a object of  Executor service
            // In this service we have a class which implement runnable (Multithreading)
            // In this runnable we have putted all the actions perform
            //


            setWallpaperButton.setOnClickListener(new LegacySetWallpaperClickListener(this, progress, service, editor, viewPager, handler));

            downloadButton.setOnClickListener(new LegacyDownloadClickListener(this, progress, service, editor, viewPager, handler));

            shareButton.setOnClickListener(new LegacyShareClickListener(this, progress, service, editor, viewPager, handler));

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }else {


            setContentView(R.layout.smw_activity_fullscreen);
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                    loadInterstitialAds();
                }
            });

            adContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id_full));
            adContainer.addView(adView);
            loadBannerAd();

            Intent intent = getIntent();
            int itemPosition = intent.getIntExtra("image", DEFAULT_INDEX);

            ViewPager viewPager = findViewById(R.id.view_pager);
            ImagePagerAdapter adapter = new ImagePagerAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(itemPosition);

            backButton = findViewById(R.id.back);
            tapBarMenu = findViewById(R.id.tapBarMenu);
            setWallpaperButton = findViewById(R.id.item1);
            lockScreenButton = findViewById(R.id.item2);
            downloadButton = findViewById(R.id.item3);
            shareButton = findViewById(R.id.item4);

            tapBarMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tapBarMenu.toggle();
                }
            });
            /// The above code is adding an OnClickListener to an object called "tapBarMenu".
            /// When the object is clicked, the "toggle()" method will be called.
            reviewManager = new ReviewHandlerHolder(new ReviewManager(this));
            SharedPreferences sharedPreferences = getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Initialize your app specific variable
            downloadCount = sharedPreferences.getInt("your_int_key", 0);


            SharedPreferences ratePreferences = getSharedPreferences("rate", Context.MODE_PRIVATE);
            ratingCount = ratePreferences.getInt("ratting", 0);

            service = Executors.newSingleThreadExecutor();

            final Handler handler = new Handler(Looper.getMainLooper());

            final f.a.a.c_2 progress = new f.a.a.c_2(this);
            progress.d_4 = 350;


            // In the on Click function we have created a object of  Executor service
            // In this service we have a class which implement runnable (Multithreading)
            // In this runnable we have putted all the actions perform
            //
            setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this, progress, service, editor, viewPager, handler));


            // This branch only runs on versions newer than Android 6, which lock screen wallpaper
            // setting needs.
            lockScreenButton.setOnClickListener(new LockScreenWallpaperClickListener(this, progress, service, editor, viewPager, handler));

            downloadButton.setOnClickListener(new DownloadClickListener(this, progress, service, editor, viewPager, handler));

            shareButton.setOnClickListener(new ShareClickListener(this, progress, service, editor, viewPager, handler));

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued actions still finish; then the worker thread ends.
        service.shutdown();
    }

    public void loadInterstitialAds() {
        // Interstitial Ad Request
        AdRequest backPressInterstitialAdRequest = new AdRequest(new AdRequest.Builder());

        AdRequest interstitialAdRequest = new AdRequest(new AdRequest.Builder());


        // Load the first interstitial ad
        InterstitialAd.load(this,
                getString(R.string.interstitialsAds ),
                interstitialAdRequest,
                new PrimaryAdLoadCallback(this));

        // Load the second interstitial ad for back press
        InterstitialAd.load(this,
                getString(R.string.backpressinterstitialsAds),
                backPressInterstitialAdRequest,
                new SecondaryAdLoadCallback(this));
    }


    public final void loadBannerAd() {
        // Define one or more Test Device IDs
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("YOUR_TEST_DEVICE_ID");


        // Clear the existing contents of the list and add the test device IDs
        List<String> deviceIdList = new ArrayList<>();
        deviceIdList.clear();
        deviceIdList.addAll(testDeviceIds);

        // Set the RequestConfiguration object with the test device IDs
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIdList));
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The banner width is the screen width in dp. For example, 1080 px at density 2.75 gives
        // 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize= AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);
    }







    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. Downloading and sharing are gated on it, and setting
     * a wallpaper is not.
     */
    public boolean hasStoragePermission() {
        // Check if the permission is granted
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission() {

        //Custom permission handling mechanism

        int REQUEST_EXTERNAL_STORAGE = 100;
        String[] PERMISSIONS=
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            ActivityCompat.requestPermissions(this,PERMISSIONS, REQUEST_EXTERNAL_STORAGE);

        }else
        {
            ActivityCompat.requestPermissions(this,PERMISSIONS, REQUEST_EXTERNAL_STORAGE);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handle the permission request result
        if (requestCode == 100) {
            String permission = "";
            // An empty grantResults array means the request was cancelled, and it is treated as
            // denied.
            boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // The result is only logged. The user has to tap the action again after granting.
            if (isGranted) {
                permission = "Permission Granted, Now you can use This Feature .";
                Log.e("value", permission);

            } else {
                permission = "Permission Denied, You cannot use This Feature .";
                Log.e("value", permission);
            }

        }
    }
    /**
     * The show methods below touch views. They are also called from the catch blocks of tasks
     * running on the worker thread.
     */
    public void showSetWallpaperSuccess(){
        // Create an instance of TSnackbar
        TSnackbar snackbar = TSnackbar.make(
                findViewById(android.R.id.content),"Wallpaper Setting Success", TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // Access the Snackbar's view and change the background color
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#00C853"));  // Changing the background color
        // Find the Snackbar's text view and change its text color
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);  // Changing the text color

        // Display the Snackbar
        snackbar.show();
    }
    public void showLockScreenSuccess(){
        // Create an instance of TSnackbar
        TSnackbar snackbar = TSnackbar.make(
                findViewById(android.R.id.content),"LockScreen Wallpaper Setting Success", TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // Access the Snackbar's view and change the background color
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#00BFA5"));  // Changing the background color
        // Find the Snackbar's text view and change its text color
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);  // Changing the text color

        // Display the Snackbar
        snackbar.show();
    }
    public void showSetWallpaperFailed(){

        // Create an instance of TSnackbar
        TSnackbar snackbar = TSnackbar.make(
                findViewById(android.R.id.content),"Wallpaper Setting Failed", TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // Access the Snackbar's view and change the background color
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#FFDE03"));  // Changing the background color
        // Find the Snackbar's text view and change its text color
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);  // Changing the text color

        // Display the Snackbar
        snackbar.show();
    }
    public void showDownloadedStorage(){
        // Create an instance of TSnackbar
        TSnackbar snackbar = TSnackbar.make(
                findViewById(android.R.id.content), "Wallpaper Downloaded At:" +"  "+ "Storage"+"/" + "Samsung Wallpaper", TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // Access the Snackbar's view and change the background color
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#651FFF"));  // Changing the background color
        // Find the Snackbar's text view and change its text color
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);  // Changing the text color
        // Display the Snackbar
        snackbar.show();
    }
    public void showDownloadedPictures(){
        // Create an instance of TSnackbar
        TSnackbar snackbar = TSnackbar.make(
                findViewById(android.R.id.content), "Wallpaper Downloaded At:"+"  "+"Storage"+"/"+"Pictures"+"/"+"Samsung Wallpaper", TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // Access the Snackbar's view and change the background color
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#651FFF"));  // Changing the background color
        // Find the Snackbar's text view and change its text color
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);  // Changing the text color

        // Display the Snackbar
        snackbar.show();
    }

    public void showDownloadFailed(){

        // Create an instance of TSnackbar
        TSnackbar snackbar = TSnackbar.make(
                findViewById(android.R.id.content),"Wallpaper Downloading Failed", TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        // Access the Snackbar's view and change the background color
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#FFDE03"));  // Changing the background color
        // Find the Snackbar's text view and change its text color
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);  // Changing the text color

        // Display the Snackbar
        snackbar.show();
    }
    public void showShareFailed(){
        // Create an instance of TSnackbar
        TSnackbar snackbar = TSnackbar.make(
                findViewById(android.R.id.content),"Wallpaper Sharing Failed", TSnackbar.LENGTH_LONG);

        // Access the Snackbar's view and change the background color
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#FFDE03"));  // Changing the background color
        // Find the Snackbar's text view and change its text color
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);  // Changing the text color

        // Display the Snackbar
        snackbar.show();
    }


    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count comes from WallpaperList.images. Every task indexes that same list
            // with the current pager item.
            return WallpaperList.images.size();
        }



        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(WallpaperList.images.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * A review is requested through the review manager. When the Play Store binding is null, the
     * task completes with an error instead. RatingCompleteListener receives the result either way.
     */
    public void requestReview() {
        // Request the in-app review flow and listen for its completion
        ReviewManager manager = reviewManager.service;
        Logger logger = ReviewManager.LOGGER;
        logger.log(Log.INFO, "requestInAppReview (%s)", manager.packageName);
        Task task;
        if (manager.connector == null) {
            logger.log(Log.ERROR, "Play Store app is either not installed or not the official version");
            TaskCompletionSource failed = new TaskCompletionSource<>();
            failed.setException(new PlayStoreNotInstalledException());
            task = failed.task;
        } else {
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            manager.connector.bindAndRun(new RequestReviewTask(manager, completionSource, completionSource));
            task = completionSource.task;
        }
        RatingCompleteListener listener = new RatingCompleteListener(this);
        Executor executor = new MainThreadExecutor();
        task.listeners.add(new CompletionDispatcher<>(executor, listener));
        task.dispatchIfComplete();
    }

}
