/*
 * Binds the home page's digital exhibition cards from a HomeDigitalExhibitionBean. Each card shows
 * a rounded cover image loaded with Glide, the title, an open-to-stop date range, a hot count and
 * a localized hot label. The first two cards are widened to nearly the screen width, and the rest
 * keep the width from their layout, which each holder records when it is created. setDatas caches
 * the list size that getItemCount returns, and a tap reports the card's eid string rather than its
 * position.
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
import com.zalmerix.exhibition.model.bean.homefragment.HomeDigitalExhibitionBean;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class DigitalExhibitionrvRvAdapter extends RecyclerView.Adapter {

    private HomeDigitalExhibitionBean exhibitionBean;
    /**
     * Screen width, in the same pixel units that Utils.dp2px returns; it is used to size the first
     * two cards.
     */
    private final int screenSidth;
    private OnItemClickListener onItemClickListener;

    public DigitalExhibitionrvRvAdapter(int screenSidth) {
        this.screenSidth = screenSidth;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_digital_exhibition_home, parent, false);
        return new DigitalHolder(view);
    }

    private int checkPosition = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Integer division: this is true only for positions 0 and 1. Those cards get the screen
        // width minus 50dp, and all other cards get the width from the layout.
        if (position / 2 == 0) {
            // Example: with a screen width of 1080 and dp2px(50) returning 150 at density 3, the
            // card is 930 pixels wide.
            holder.itemView.getLayoutParams().width = (int) (screenSidth - Utils.dp2px(50));
        } else {
            // A recycled holder may have been widened at position 0 or 1, so the layout width
            // saved when the holder was created is put back.
            holder.itemView.getLayoutParams().width = ((DigitalHolder) holder).defaultWidth;
        }
        DigitalHolder holder1 = (DigitalHolder) holder;
        // The hot label is set on every bind from ChangeLanguageUtil, so rebound rows show it in
        // the current language.
        holder1.tv_hot_flag.setText(ChangeLanguageUtil.getString(R.string.text_hot_flag));
        if (exhibitionBean != null) {
            // The position stays in range because getItemCount returns the size cached when this
            // bean was set.
            HomeDigitalExhibitionBean.ListBean listBean = exhibitionBean.getList().get(position);
            String eid = listBean.getEid();
            String img_url = listBean.getImg_url();
            // relative image paths are resolved against the server host
            if (!img_url.contains("http")) {
                img_url = "https://files.example/" + img_url;
            }
            String title = listBean.getTitle();
            // Open and stop times are joined with a hyphen exactly as the bean gives them, with no
            // formatting.
            String date = listBean.getOpen_time() + "-" + listBean.getStop_time();
            String hot = listBean.getHot();

            holder1.tvTitle.setText("" + title);
            holder1.tvDate.setText("" + date);
            holder1.tv_num_hot.setText("" + hot);
            // Glide is tied to the item view, and the ic_sample1 image appears if the load fails.
            Glide.with(holder1.itemView).load(img_url)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.ALL)))
                    .error(R.mipmap.ic_sample1)
                    .into(holder1.iv_exhibition);
            // The eid is captured from this bind's entry, so the callback receives the identifier
            // of the card being shown.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(eid);
                    }
                }
            });
        }
    }

    /**
     * Cached item count, set in setDatas; getItemCount returns it instead of reading the list.
     */
    private int size = 0;

    public void setDatas(BaseRefreshBean exhibitionBean) {
        // The cast requires a HomeDigitalExhibitionBean; any other BaseRefreshBean subtype throws
        // ClassCastException here.
        this.exhibitionBean = (HomeDigitalExhibitionBean) exhibitionBean;
        if (this.exhibitionBean.getList() != null) {
            // If the new list is null, size drops to 0 so that no card is bound.
            size = this.exhibitionBean.getList().size();
        } else {
            size = 0;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return size;
    }

    class DigitalHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_exhibition;
        private final TextView tv_num_hot;
        private final TextView tvTitle;
        private final TextView tv_hot_flag;
        private final TextView tvDate;
        private final int defaultWidth;

        public DigitalHolder(View view) {
            super(view);
            // Recorded before any bind changes it, so onBindViewHolder can restore it for cards
            // past position 1.
            defaultWidth = view.getLayoutParams().width;
            iv_exhibition = view.findViewById(R.id.iv_exhibition);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
            tv_num_hot = view.findViewById(R.id.tv_num_hot);
            tv_hot_flag = view.findViewById(R.id.tv_hot_flag);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callback that carries the tapped card's eid.
     */
    public interface OnItemClickListener {
        void OnItemClick(String eid);
    }
}
