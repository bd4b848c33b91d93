/*
 * RecyclerView adapter that shows one row per image id, with a title, subtitle and button taken
 * from parallel lists at the same position. Each bind loads the image through Glide and wires the
 * button to a StoreLinkClickListener carrying that row's position. That listener then looks the
 * package name up in the static list here.
 */
package app.rating.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.j2.j3.samsung.wallpaper.R;

import java.util.ArrayList;
import java.util.Arrays;

public class WallpaperListAdapter extends RecyclerView.Adapter<WallpaperListAdapter.WallpaperViewHolder> {

    public Context context;
    public ArrayList<Integer> imageIds;
    public ArrayList<String> titles;
    public ArrayList<String> subtitles;

    /**
     * Shared, static list of four package names, read by position from StoreLinkClickListener.
     * Rows beyond its size bind normally but their button click fails.
     */
    public static ArrayList<String> packageNames =
            new ArrayList<String>(Arrays.asList("com.Christmas.xmas.wallpaper.christmas.live.wallpaper.snowfall.ChristmasNightLive.santaclaus.newyear2019",
            "com.huawei.p20.wallpaper",
            "com.superheroeswallpaper",
            "com.j7.j5.j3.j2.j1.wallpapers"));

    /**
     * The lists are stored as given, not copied, so later changes to them show up on the next
     * bind.
     */
    public WallpaperListAdapter(Context context, ArrayList<Integer> imageIds, ArrayList<String> titles, ArrayList<String> subtitles) {
        this.context = context;
        this.imageIds = imageIds;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    /**
     * Caches the row's four views once so binding does not repeat findViewById.
     */
    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView subtitle;
        public Button button;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageviewli);
            title = itemView.findViewById(R.id.textViewlb);
            subtitle = itemView.findViewById(R.id.textviewls);
            button = itemView.findViewById(R.id.buttonl);
        }
    }

    @Override
    public WallpaperListAdapter.WallpaperViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smw_list_view_fill, viewGroup, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder viewHolder, int position) {
        // The image id is loaded as a resource through Glide, with the animated placeholder
        // showing until it is ready.
        Glide.with(context).load(imageIds.get(position)).placeholder(R.drawable.w_progress_animation).into(viewHolder.image);

        // titles and subtitles must be at least as long as imageIds, or get throws for later rows.
        viewHolder.title.setText(titles.get(position));
        viewHolder.subtitle.setText(subtitles.get(position));

        // A new listener is made on each bind so a recycled holder's button points at its current
        // position.
        viewHolder.button.setOnClickListener(new StoreLinkClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from imageIds alone; the other lists are assumed to match it.
        return imageIds.size();
    }
}
