/*
 * Data-binding adapters for ImageView. bindImage loads a bitmap through Glide, decoding a video
 * frame for paths under "/storage" and loading any other string directly, and bindImageDrawable
 * picks a fixed icon from an item's origin and status codes.
 */
package com.jalmero.televzr.utils;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalmero.televzr.R;

import java.io.File;

public class BindingImage {

    /**
     * A value starting with "/storage" is read as a local video file and shown as a frame taken at
     * a time derived from duration; any other value, null included, takes the else branch.
     */
    @BindingAdapter({"bind:image", "bind:duration"})
    public static void bindImage(ImageView view, String image, double duration) {

        Uri uri = null;
        if (image != null && image.startsWith("/storage")) {
            File file = new File(image);
            uri = Uri.fromFile(file);

            if (uri != null) {
                BitmapPool bitmapPool = Glide.get(view.getContext().getApplicationContext()).getBitmapPool();
                // frame time for the thumbnail: the duration if above 1000 ms, otherwise 1000 ms
                int durationMillis = duration > 1000 ? (int) duration : 1000;
                // The time is never below 1000: duration 500 gives 1000, and 4200.7 gives 4200
                // because the cast truncates.
                durationMillis = durationMillis < 1000 ? 1000 : durationMillis;
                FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(
                        new VideoBitmapDecoder(durationMillis), bitmapPool, DecodeFormat.PREFER_ARGB_8888);

                // Loads with the application context and sets the bitmap by hand in a
                // SimpleTarget; the memory cache is skipped, so every bind decodes the frame
                // again.
                Glide.with(view.getContext().getApplicationContext())
                        .load(uri)
                        .asBitmap()
                        .videoDecoder(decoder)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                view.setImageBitmap(bitmap);
                            }
                        });
            }

        } else {
            // DiskCacheStrategy.SOURCE keeps the downloaded source on disk, so later binds of the
            // same address do not fetch it again.
            Glide.with(view.getContext().getApplicationContext())
                    .load(image)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            view.setImageBitmap(bitmap);
                        }
                    });
        }
    }

    /**
     * Origin 2, which CreateContentItemUtils gives to items made from a local file, always shows
     * the gallery icon; otherwise status 3 shows the remove icon and any other status shows the
     * save icon.
     */
    @BindingAdapter({"bind:imageDrawable", "bind:itemCameFrom"})
    public static void bindImageDrawable(ImageView view, int status, int itemCameFrom) {
        if(itemCameFrom == 2){
           view.setImageResource(R.drawable.ic_gallary_black);
        }else {
            view.setImageResource(status == 3 ? R.drawable.ic_remove_black : R.drawable.ic_save_to_black);
        }
    }
}
