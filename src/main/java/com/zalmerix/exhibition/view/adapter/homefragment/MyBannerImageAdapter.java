/*
 * Binds banner entries to the banner library's image holder, loading each entry's image URL with
 * all corners rounded and showing a bundled sample image if the load fails.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.HomeBannerListBean;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class MyBannerImageAdapter<ResultBean> extends BannerImageAdapter {
    public MyBannerImageAdapter(List mData) {
        super(mData);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Creation is left to the base class, which supplies the imageView filled in onBindView.
        return super.onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // Every item in the list given to the constructor must be a HomeBannerListBean.ResultBean,
        // or this cast throws ClassCastException.
        HomeBannerListBean.ResultBean resultBean= (HomeBannerListBean.ResultBean) data;
        BannerImageHolder bannerImageHolder= (BannerImageHolder) holder;
        // Glide is tied to the holder's item view, so the request follows that view's lifecycle;
        // 10 is the corner value passed to the transform.
        RequestBuilder<Drawable> apply = Glide.with(bannerImageHolder.itemView).load(resultBean.getImage()).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.ALL)));
        apply.error(R.mipmap.ic_sample02).into(bannerImageHolder.imageView);
    }
}
