/*
 * Builds the gallery at runtime: one ImageView per WallpaperList entry is appended to
 * wallpaper_grid, and a tap starts SmwFullImageActivity with the tapped index in the "image"
 * extra.
 */
package com.j2.j3.samsung.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.rating.ui.WallpaperList;

/**
 * Gallery of every wallpaper; a tap opens the full image screen at that position.
 */
public class SmwHomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smw_activity_home);
        LinearLayout grid = findViewById(R.id.wallpaper_grid);
        for (int i = 0; i < WallpaperList.images.size(); i++) {
            // A final copy of i is needed because the anonymous listener must capture a value that
            // does not change; tapping the third image sends image = 2.
            final int position = i;
            ImageView imageView = new ImageView(this);
            // Keeps the drawable's aspect ratio when the view is sized.
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(WallpaperList.images.get(i));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SmwHomeActivity.this, SmwFullImageActivity.class);
                    intent.putExtra("image", position);
                    startActivity(intent);
                }
            });
            grid.addView(imageView);
        }
    }
}
