/*
 * Puts images into ImageViews. loadImage2 decodes a GIF through GifUtils.read on its own thread
 * and plays it as an AnimationDrawable. The other loaders decode on the calling thread through
 * decode, which subsamples large files by powers of two.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.yinleme.zhuanzhuandashi.R;

import java.io.File;

/** Puts images from files and resources into ImageViews. */
public class ImageLoadUtils {
    /** Shows the GIF at path animated; its frames are decoded off the main thread. */
    public static void loadImage2(String path, ImageView imageView, Context context) {
        new Thread(() -> {
            GifUtils.Gif gif = GifUtils.read(path);
            // post runs the result on the view's UI thread, where drawables may be set.
            imageView.post(() -> {
                if (gif == null) {
                    // A missing or unreadable file shows the default image.
                    imageView.setImageResource(R.drawable.image_default);
                    return;
                }
                AnimationDrawable animation = new AnimationDrawable();
                for (GifUtils.Frame frame : gif.getFrames()) {
                    // Each frame's delay in ms becomes its display duration.
                    animation.addFrame(new BitmapDrawable(context.getResources(), frame.getBitmap()), frame.getDelay());
                }
                imageView.setImageDrawable(animation);
                animation.start();
            });
        }).start();
    }

    public static void loadImage(String path, ImageView imageView, int placeholder) {
        // A longer side capped near 1080 is used for full views; a null path shows the
        // placeholder.
        Bitmap bitmap = path == null ? null : decode(path, 1080);
        if (bitmap == null) {
            imageView.setImageResource(placeholder);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void loadImage(int res, ImageView imageView, int placeholder) {
        imageView.setImageResource(res);
    }

    /** Shows the image file as a thumbnail with corners rounded by radius dp. */
    public static void loadRoundedCornersImage(File file, ImageView imageView, int placeholder, int radius) {
        // Thumbnails decode with the longer side capped near 300 pixels.
        Bitmap bitmap = decode(file.getPath(), 300);
        if (bitmap == null) {
            imageView.setImageResource(placeholder);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
        // radius is in dp and is converted to pixels for the drawable.
        drawable.setCornerRadius(ConvertUtils.dp2px(radius));
        imageView.setImageDrawable(drawable);
    }

    /** The image at path, halved until its longer side is at most maxSide; null if it is none. */
    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Decodes bounds only, so the size is known before any pixels load.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits: 4000x3000 with a cap of 1080 goes
        // 4000, 2000, 1000, giving inSampleSize 4 and a 1000x750 bitmap. For an unreadable file
        // the sizes are -1, the loop never runs, and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
