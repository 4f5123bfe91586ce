/*
 * Banner adapter for an introduction carousel that fills every page with one bundled sample image,
 * with corners rounded by 4 on all sides. The data object and position passed to onBindView play
 * no part in what is drawn. Glide loads through the application context, and the same image is
 * used as its error fallback.
 */
package com.zalmerix.exhibition.view.adapter.companypager;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class IntroduceBannerAdapter<ResultBean> extends BannerImageAdapter {
    public IntroduceBannerAdapter(List<?> datas) {
        super(datas);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BannerImageHolder bannerImageHolder = (BannerImageHolder) holder;

        // Because the application context is used, Glide does not pause or clear this request with
        // an activity or fragment.
        Glide.with(AppContextUtil.appContex)
                .load(R.mipmap.ic_sample02)
                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.ALL)))
                .error(R.mipmap.ic_sample02)
                .into(bannerImageHolder.imageView);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Holder creation uses the base banner adapter's own holder.
        return super.onCreateHolder(parent, viewType);
    }
}
