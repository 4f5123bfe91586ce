/*
 * Shows one home-page feed at a time (goods, live streams or news) in a single RecyclerView. The
 * field type picks the feed. setDatas sets it, stores that feed's list and its length in size, and
 * redraws; addDatas appends a later page only while the same type is shown. getItemViewType
 * returns type for every row, so onCreateViewHolder builds one holder class for all rows.
 * onBindViewHolder switches on the same field, casts to that class and fills it from the matching
 * list. A tap reports the type number and the bound bean to the registered listener.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeGoodsListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeLiveListBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeNewsListBean;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeGoodsLiveNewsRvAdapter extends RecyclerView.Adapter {
    /**
     * Current feed: 0 goods, 1 live, 2 news. It stays 0 (goods) until setDatas is called.
     */
    private int type = 0;
    /**
     * One list per feed, and binding reads only the list for type. Each starts empty, so addDatas
     * before any setDatas appends to an empty list.
     */
    private ArrayList<HomeGoodsListBean.ResultBean.ListBean> goodList = new ArrayList<>();
    private ArrayList<HomeLiveListBean.ResultBean.ListBean> liveList = new ArrayList<>();
    private ArrayList<HomeNewsListBean.ListBean> newsList = new ArrayList<>();

    /**
     * getItemCount returns this and never reads the lists, so each change to a list is followed by
     * resetting size to that list's length.
     */
    private int size = 0;
    private OnItemClickListener onItemClickListener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType here equals type, since getItemViewType returns that field for every position.
        switch (viewType) {
            case 0:
                //商品类型
                View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_goods_home, parent, false);
                holder = new GoodsHolder(view);
                break;
            case 1:
                //直播类型
                View view2 = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_exhibitior_live_home, parent, false);
                holder = new LiveHolder(view2);
                break;
            case 2:
                //资讯类型
                View view3 = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_news_home, parent, false);
                holder = new NewsHolder(view3);
                break;
        }
        return holder;
    }


    /**
     * Reads the bean at position from the current feed's list; the holder cast matches because the
     * holder was created for the same type value. Text fields use ""+value, so a null field shows
     * as the word null.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (type) {
            case 0:
                //商品类型
                GoodsHolder gh = (GoodsHolder) holder;
                HomeGoodsListBean.ResultBean.ListBean goodsBean = goodList.get(position);
                String goods_name = goodsBean.getGoods_name();
                String url = goodsBean.getImg_url();
                String price = goodsBean.getShop_price();
                // Glide loads the image URL with corner value 4 on the top corners only, and shows
                // the bundled goods sample if the load fails.
                Glide.with(AppContextUtil.appContex).load(url).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.TOP))).error(R.mipmap.goods_sample01).into(gh.iv_goods);
                gh.tv_name.setText(""+goods_name);
                // The price string follows a literal dollar sign, so "12.50" is shown as "$12.50".
                gh.tv_price.setText("$"+price);
                // The listener is set again on each bind and captures this row's bean, so a
                // recycled view reports the bean it was last bound to.
                gh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemClickListener!=null){//type 0商品，1直播，2资讯
                            onItemClickListener.OnItemClick(0,goodsBean);
                        }
                    }
                });
                break;
            case 1:
                //直播类型
                HomeLiveListBean.ResultBean.ListBean livebean = liveList.get(position);
                String title = livebean.getTitle();
                String name = livebean.getName();
                String img_url = livebean.getImg_url();
                String touxiang = livebean.getTouxiang();
                LiveHolder lh = (LiveHolder) holder;
                lh.tv_title.setText(""+title);
                lh.tv_name.setText(""+name);
                // The background uses the same top-rounded transform as goods cards; the avatar
                // loads with no transform into the circular view, with its own fallback image.
                Glide.with(AppContextUtil.appContex).load(img_url).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.TOP))).error(R.mipmap.live_sample01).into(lh.iv_bg);
                Glide.with(AppContextUtil.appContex).load(touxiang).error(R.mipmap.head_sample01).into(lh.civ_head);
                lh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemClickListener!=null){//type 0商品，1直播，2资讯
                            onItemClickListener.OnItemClick(1,livebean);
                        }
                    }
                });
                break;
            case 2:
                //资讯类型
                HomeNewsListBean.ListBean newsBean = newsList.get(position);
                String newsTitle = newsBean.getTitle();
                String add_time = newsBean.getAdd_time();
                String keywords = newsBean.getKeywords();
                String url3 = newsBean.getFile_url();
                NewsHolder nh = (NewsHolder) holder;
                nh.tv_tilte.setText(""+newsTitle);
                nh.tv_type.setText(""+keywords);
                nh.tv_date.setText(""+add_time);
                // News thumbnails are rounded on all corners, unlike the top-only rounding of
                // goods and live cards.
                Glide.with(AppContextUtil.appContex).load(url3).apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.ALL))).error(R.mipmap.live_sample02).into(nh.iv_news);
                nh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemClickListener!=null){//type 0商品，1直播，2资讯
                            onItemClickListener.OnItemClick(2,newsBean);
                        }
                    }
                });
                break;
        }
        
    }

    /**
     * Every position returns the current type, so all rows of the list share one layout and holder
     * class.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * Returns size, which setDatas and addDatas keep equal to the shown list's length.
     */
    @Override
    public int getItemCount() {
        return size;
    }

    
    
    /**
     * Switches to the given feed, replaces its list with the bean's list, then redraws all rows.
     * allBean must be the result bean for that type and its list must be an ArrayList at runtime,
     * or the casts throw ClassCastException. The adapter keeps the list object that getList
     * returned, so a later addDatas appends into it. Example: setDatas(goods result with 10 items,
     * 0) sets type 0 and size 10.
     */
    public void setDatas(BaseRefreshBean allBean, int type){
        this.type = type;
        switch (type) {
            case 0:
                //商品类型
                goodList = (ArrayList<HomeGoodsListBean.ResultBean.ListBean>) ((HomeGoodsListBean.ResultBean) allBean).getList();
                size = goodList.size();
                break;
            case 1:
                //直播类型
                liveList = (ArrayList<HomeLiveListBean.ResultBean.ListBean>) ((HomeLiveListBean.ResultBean) allBean).getList();
                size = liveList.size();
                break;
            case 2:
                //资讯类型
                newsList = (ArrayList<HomeNewsListBean.ListBean>) ((HomeNewsListBean) allBean).getList();
                size = newsList.size();
                break;
        }
        // A full redraw is needed because both the type and the whole list can change here.
        notifyDataSetChanged();
    }

    
    /**
     * Appends a page to the list for the given type. A page for a list other than the one shown is
     * dropped: that list is replaced by setDatas before it is shown again.
     */
    public void addDatas(BaseRefreshBean allBean, int type){
        if (type != this.type) return;
        switch (type) {
            case 0:
                //商品类型
                HomeGoodsListBean.ResultBean goodsBean = (HomeGoodsListBean.ResultBean) allBean;
                // Appends after the rows already shown; continuing the example, a second page of
                // 10 goods makes size 20.
                goodList.addAll(goodsBean.getList());
                size = goodList.size();
                break;
            case 1:
                //直播类型
                HomeLiveListBean.ResultBean liveBean = (HomeLiveListBean.ResultBean) allBean;
                liveList.addAll(liveBean.getList());
                size = liveList.size();
                break;
            case 2:
                //资讯类型
                HomeNewsListBean newsBean = (HomeNewsListBean) allBean;
                newsList.addAll(newsBean.getList());
                size = newsList.size();
                break;
        }
        // Every row is rebound, not only the appended ones.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //type 0商品，1直播，2资讯
    public interface OnItemClickListener{
        /**
         * type is 0, 1 or 2 as set on the bound row, and bean is that row's list entry, so the
         * receiver casts it to that feed's bean class.
         */
        void OnItemClick(int type,BaseRefreshBean bean);
    }

    /**
     * Each holder looks up its child views once when it is created; binding only sets content on
     * these references.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {

        private ImageView iv_goods;
        private TextView tv_name;
        private TextView tv_price;

        public GoodsHolder(View view) {
            super(view);
            iv_goods = view.findViewById(R.id.iv_goods);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }
    /**
     * The avatar field is a CircleImageView, which draws the loaded image in a circle.
     */
    class LiveHolder extends RecyclerView.ViewHolder {

        private ImageView iv_bg;
        private CircleImageView civ_head;
        private TextView tv_title;
        private TextView tv_name;

        public LiveHolder(View view) {
            super(view);
            iv_bg = view.findViewById(R.id.iv_bg);
            civ_head = view.findViewById(R.id.civ_head);
            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
    class NewsHolder extends RecyclerView.ViewHolder {

        private ImageView iv_news;
        private TextView tv_tilte;
        private TextView tv_date;
        private TextView tv_type;

        public NewsHolder(View view) {
            super(view);
            iv_news = view.findViewById(R.id.iv_news);
            tv_tilte = view.findViewById(R.id.tv_tilte);
            tv_date = view.findViewById(R.id.tv_date);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
