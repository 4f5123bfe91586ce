/*
 * Loads each image bean's file url into a grid cell with Glide. Tapping a cell opens PhotoViewer
 * at that position over a url list built once in the constructor. The RecyclerView passed in is
 * handed to PhotoViewer as the image container, and the viewer loads each image through a Glide
 * callback.
 */
package com.zalmerix.exhibition.view.adapter.messagefragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicDetailBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the images of a dynamic's detail page; tapping one opens a full-screen pager over all of
 * them.
 */
public class DynamicDetailImgGvAdapter extends RecyclerView.Adapter {
    private final List<DynamicDetailBean.ImgListBean> list;
    /**
     * Urls kept in list order, so index i here matches grid position i.
     */
    private final ArrayList<String> picData = new ArrayList<>();
    private final AppCompatActivity mContext;
    private final RecyclerView rv_img;

    public DynamicDetailImgGvAdapter(AppCompatActivity mContext, List<DynamicDetailBean.ImgListBean> list, RecyclerView rv_img) {
        this.list = list;
        this.mContext = mContext;
        this.rv_img = rv_img;
        // Runs only once, in the constructor, so later changes to list do not reach the viewer. A
        // null list throws here.
        for (DynamicDetailBean.ImgListBean bean : list) {
            picData.add(bean.getFile_url());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(AppContextUtil.appContex, R.layout.item_imglist_dynamic, null);
        return new ImgHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImgHolder imgHolder = (ImgHolder) holder;
        Glide.with(AppContextUtil.appContex).load(list.get(position).getFile_url())
                .error(R.mipmap.dynamic_sample01)
                .into(imgHolder.iv_dynamic);
        imgHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer is a single shared instance, set up again on every tap.
                // setCurrentPage takes the grid position, which is valid because picData follows
                // the same order.
                PhotoViewer.INSTANCE
                        .setData(picData)
                        .setCurrentPage(position)
                        .setImgContainer(rv_img)
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(ImageView iv, String url) {
                                // Viewer images load without the error image the grid cells use.
                                Glide.with(AppContextUtil.appContex).load(url).into(iv);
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

    class ImgHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_dynamic;

        public ImgHolder(View itemView) {
            super(itemView);
            iv_dynamic = itemView.findViewById(R.id.iv_dynamic);
        }
    }
}
