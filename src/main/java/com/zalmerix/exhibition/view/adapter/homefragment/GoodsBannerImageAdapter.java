/*
 * Binds each gallery image entry into the banner's image view, loading the entry's URL with Glide
 * and showing a bundled sample if loading fails. Holder creation is left to the base
 * BannerImageAdapter.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.GoodsDetailHomeBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class GoodsBannerImageAdapter<ResultBean> extends BannerImageAdapter {

    public GoodsBannerImageAdapter(List mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // Every banner item must be an ImglistBean. Any other type throws ClassCastException here.
        GoodsDetailHomeBean.GoodsGalleryBean.ImglistBean dataBean = (GoodsDetailHomeBean.GoodsGalleryBean.ImglistBean) data;
        BannerImageHolder bannerHolder = (BannerImageHolder) holder;
        Glide.with(AppContextUtil.appContex)
                .load(dataBean.getImg_url())
                .error(R.mipmap.ic_sample02)
                .into(bannerHolder.imageView);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return super.onCreateHolder(parent, viewType);
    }
}
