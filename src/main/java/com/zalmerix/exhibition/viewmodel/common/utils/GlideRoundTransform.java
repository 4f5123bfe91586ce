/*
 * Glide bitmap transformation that first centre-crops to the requested size and then rounds the
 * corners. The pixel radius is computed once from dp. equals, hashCode and the disk cache key all
 * depend only on the radius, so instances with the same radius share cached results.
 */
package com.zalmerix.exhibition.viewmodel.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Centre-crops an image to the target and rounds its corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int mRadius;

    public GlideRoundTransform(Context context, int dp) {
        // dp is converted to pixels and rounded; for example, 8 dp at density 2.75 gives 22 px.
        mRadius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Cropping first means the radius is applied to the output size, not to the source bitmap.
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.getName().hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name plus the radius forms the disk cache key, so each radius gets its own
        // cached image.
        messageDigest.update((GlideRoundTransform.class.getName() + mRadius).getBytes(CHARSET));
    }
}
