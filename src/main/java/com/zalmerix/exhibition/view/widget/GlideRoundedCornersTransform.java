/*
 * A Glide BitmapTransformation. It center-crops the bitmap to the requested size and redraws it
 * through a BitmapShader into a rounded rectangle from Glide's pool. equals, hashCode and
 * updateDiskCacheKey all depend on radius and cornerType, so Glide caches each combination
 * separately.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to the target's size and rounds its corners by radius dp,
 * all four (ALL) or only the top two (TOP).
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {
    /**
     * Part of the cache key and the hash, and keeps them apart from other transformations.
     */
    private static final String ID = "com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform";
    private final int radius;
    private final CornerType cornerType;

    public enum CornerType {
        ALL, TOP
    }

    public GlideRoundedCornersTransform(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops first, so the rounded shape spans the whole output without any stretching.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The bitmap comes from Glide's pool so memory is reused. It needs ARGB_8888 and alpha so
        // that the cut-off corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // radius is in dp, converted with the system density; e.g. 8 dp at density 2.5 gives r =
        // 20 px.
        float r = radius * Resources.getSystem().getDisplayMetrics().density;
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(0, 0, width, height, r, r, paint);
        if (cornerType == CornerType.TOP) {
            // For TOP, a plain rectangle from y = r down to the bottom is drawn over the rounded
            // one and squares the two lower corners; with r = 20 only the band above y = 20 stays
            // rounded.
            canvas.drawRect(0, r, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransform
                && ((GlideRoundedCornersTransform) o).radius == radius
                && ((GlideRoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius, cornerType.ordinal()));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must cover the same fields as equals, or images with different corners would share a
        // disk cache entry.
        messageDigest.update((ID + radius + cornerType).getBytes(CHARSET));
    }
}
