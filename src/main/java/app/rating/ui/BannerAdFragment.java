/*
 * Builds a banner AdView in code instead of inflating a layout, and starts loading an ad as soon
 * as the fragment's view is created.
 */
package app.rating.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.j2.j3.samsung.wallpaper.R;

/**
 * The banner ad of the start screen.
 */
public class BannerAdFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdView adView = new AdView(getContext());
        // The unit id comes from a string resource; the container is not used, since the fragment
        // attaches the returned view itself.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id_full));
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
        return adView;
    }
}
