/*
 * Shows the images of one dynamic post in a grid and opens a full-screen photo viewer when a cell
 * is tapped. The adapter keeps two parallel views of the same entries: the bean list, which drives
 * binding and the item count, and picData, a list of URL strings handed to the viewer. Both are
 * built in the same order, so index i in one matches index i in the other. Each bound cell loads
 * its URL with Glide and falls back to a sample image on error. A tap starts the viewer at that
 * cell's position, with the RecyclerView passed to the constructor as the image container.
 */
package com.zalmerix.exhibition.view.adapter.minefragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.MyDynamicListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public class MineDynamicImgGvAdapter extends RecyclerView.Adapter {

    private List<MyDynamicListBean.ListBean.ImglistBean> list;
    private final AppCompatActivity mContext;
    /**
     * picData holds the image URLs for the viewer. It is filled in the constructor and refilled
     * by setDatas, so it follows the grid's list.
     */
    private ArrayList<Integer> picData1 = new ArrayList<>();
    private ArrayList<String> picData=new ArrayList<>();
    /**
     * The grid's own RecyclerView, handed to the photo viewer as its image container.
     */
    private final RecyclerView rv_img;

    public MineDynamicImgGvAdapter(AppCompatActivity context, List<MyDynamicListBean.ListBean.ImglistBean> imglist, RecyclerView rvImg) {
        list = imglist;
        mContext = context;
        rv_img = rvImg;
        // The URLs are copied in list order, so viewer page i is grid cell i. An empty list gives
        // an empty viewer list, and imglist must be non-null because it is iterated here.
        for (MyDynamicListBean.ListBean.ImglistBean imglistBean:imglist){
            picData.add(imglistBean.getFile_url());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, using the application context held by AppContextUtil.
        View view = View.inflate(AppContextUtil.appContex, R.layout.item_imglist_dynamic, null);
        ImgHolder imgHolder = new ImgHolder(view);
        return imgHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        ImgHolder holder1 = (ImgHolder) holder;
        String file_url = list.get(i).getFile_url();
        // A failed load shows the sample drawable instead of leaving the cell blank.
        Glide.with(AppContextUtil.appContex).load(file_url).error(R.mipmap.dynamic_sample01).into(holder1.iv_dynamic);


        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The viewer gets the whole URL list and the clicked index i, so it opens on the
                // same image that was tapped. The index i is the one captured when this cell was
                // bound.
                PhotoViewer.INSTANCE
                        .setData(picData)
                        .setCurrentPage(i)
                        .setImgContainer(rv_img)
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(ImageView iv, String url) {
                                // The viewer calls back for each page it shows, and each page is
                                // loaded by Glide from its URL.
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

    /**
     * Replaces the list by reference, refills picData from it and redraws everything.
     */
    public void setDatas(List<MyDynamicListBean.ListBean.ImglistBean> imglist) {
        list=imglist;
        picData.clear();
        for (MyDynamicListBean.ListBean.ImglistBean imglistBean:imglist){
            picData.add(imglistBean.getFile_url());
        }
        notifyDataSetChanged();
    }

    class ImgHolder extends RecyclerView.ViewHolder{


        private ImageView iv_dynamic;

        public ImgHolder(@NonNull View itemView) {
            super(itemView);

            iv_dynamic = itemView.findViewById(R.id.iv_dynamic);


        }
    }
}
