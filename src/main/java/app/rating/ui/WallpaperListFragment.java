/*
 * Builds a RecyclerView in code and fills it with a WallpaperListAdapter given four drawable ids
 * and the title and subtitle string arrays from resources.
 */
package app.rating.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.j2.j3.samsung.wallpaper.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The list of the other apps on the start screen, one row per entry of the adapter's package names.
 */
public class WallpaperListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // A LinearLayoutManager is vertical by default, so entries stack from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each list is copied from a fixed-size Arrays.asList view into a new ArrayList, so the
        // adapter gets growable lists.
        ArrayList<Integer> imageIds = new ArrayList<>(Arrays.asList(
                R.drawable.app_list_1, R.drawable.app_list_2, R.drawable.app_list_3, R.drawable.app_list_4));
        // Entries keep the order of the resource array.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.app_list_titles)));
        ArrayList<String> subtitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.app_list_subtitles)));
        recyclerView.setAdapter(new WallpaperListAdapter(getContext(), imageIds, titles, subtitles));
        return recyclerView;
    }
}
