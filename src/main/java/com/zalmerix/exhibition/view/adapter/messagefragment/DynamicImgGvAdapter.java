/*
 * Shows a dynamic's images as thumbnails and opens a full-screen pager when one is tapped. Each
 * thumbnail is loaded with Glide from its ImglistBean file url, while picData keeps the same urls
 * as plain strings for PhotoViewer. The pager starts at the tapped index and is given rv_img as
 * the container holding the thumbnails. The constructor and setDatas both rebuild picData so the
 * pager pages line up with the bound rows.
 */
package com.zalmerix.exhibition.view.adapter.messagefragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public class DynamicImgGvAdapter extends RecyclerView.Adapter {
    private List<DynamicListBean.ListBean.ImglistBean> list;
    private ArrayList<String> picData=new ArrayList<>();
    private ArrayList<Integer> picData1=new ArrayList<>();
    private final AppCompatActivity mContext;
    private final RecyclerView rv_img;

    /**
     * list must be non-null, because the loop below reads it to seed picData.
     */
    public DynamicImgGvAdapter(AppCompatActivity mContext, List<DynamicListBean.ListBean.ImglistBean> list, RecyclerView rv_img) {
        this.list = list;
        this.mContext = mContext;
        this.rv_img = rv_img;


        for (DynamicListBean.ListBean.ImglistBean bean : list) {
            picData.add(bean.getFile_url());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item's root layout params are not resolved against the
        // RecyclerView.
        View view=View.inflate(AppContextUtil.appContex,R.layout.item_imglist_dynamic,null);
        return new ImgHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImgHolder holder1= (ImgHolder) holder;
        String file_url = list.get(position).getFile_url();
        Glide.with(AppContextUtil.appContex).load(file_url)
                .error(R.mipmap.dynamic_sample01)
                .into(holder1.iv_dynamic);

        // The pager uses picData rather than list, so a url's index in picData must equal the row
        // position for the right image to open first.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单击图片放大预览图片
                PhotoViewer.INSTANCE
                        .setData(picData)
                        .setCurrentPage(position)
                        .setImgContainer(rv_img)
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(ImageView iv, String url) {
                                // Pager images are loaded with Glide without the error fallback
                                // used for thumbnails.
                                Glide.with(AppContextUtil.appContex)
                                        .load(url)
                                        .into(iv);
                            }
                        })
                        .start(mContext);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null list leaves the old picData in place, but getItemCount then calls size on the null
     * list, so callers must pass a list.
     */
    public void setDatas(List<DynamicListBean.ListBean.ImglistBean> imgList) {
        this.list=imgList;
        // keep the preview urls in step with the shown images
        if (imgList != null) {
            picData.clear();
            for (DynamicListBean.ListBean.ImglistBean bean : imgList) {
                picData.add(bean.getFile_url());
            }
        }
        notifyDataSetChanged();

    }

    class ImgHolder extends RecyclerView.ViewHolder {
        private ImageView iv_dynamic;
        public ImgHolder(View itemView) {
            super(itemView);
            iv_dynamic = itemView.findViewById(R.id.iv_dynamic);
        }
    }
}
