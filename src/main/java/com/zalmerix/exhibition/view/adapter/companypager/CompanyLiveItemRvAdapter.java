/*
 * Shows a fixed number of live-stream cards in a two-column pattern. Each card gets a Glide image
 * rounded only on its top corners. BuyHolder records the card's right margin from the inflated
 * layout. onBindViewHolder clears that margin for the second card of each pair and puts the
 * recorded value back for the first, then wires taps to the listener given to
 * setOnItemClickListener. setDatas and addDatas change the held list and then rebind all rows.
 */
package com.zalmerix.exhibition.view.adapter.companypager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyLiveItemRvAdapter extends RecyclerView.Adapter{

    private int size;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;
    /**
     * Receives tap positions; taps do nothing while it is null.
     */
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void OnItemClick(int postion);
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CompanyLiveItemRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the view RecyclerView layout params,
        // which are MarginLayoutParams, so the casts used for the margin work.
        View view=LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_live_company_item,parent,false);
        BuyHolder buyHolder=new BuyHolder(view);
        return buyHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyHolder buyHolder= (BuyHolder) holder;
        // every second item has no right margin
        if((position+1)%2==0){
            // Worked case: position 1 gives (1+1)%2 == 0, so the margin becomes 0. Position 2
            // gives 3%2 == 1, so the recorded default is put back.
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) buyHolder.itemView.getLayoutParams();
            // The margin is cleared here and put back for other positions, so a recycled holder
            // does not keep margin 0 when it is later bound to an odd position.
            layoutParams.rightMargin=0;
        } else {
            ((ViewGroup.MarginLayoutParams) buyHolder.itemView.getLayoutParams()).rightMargin = buyHolder.defaultRightMargin;
        }
        // Only the top two corners are rounded, by a radius of 4; the same drawable is used as the
        // error image.
        Glide.with(AppContextUtil.appContex).load(R.mipmap.ic_sample01_goodsdetail)
                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.TOP)))
                .error(R.mipmap.ic_sample01_goodsdetail).into(buyHolder.iv_bg);
        buyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Sends the position captured at the last bind of this row.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor value; CompanyLiveListRvAdapter builds this adapter with 3, giving three
        // cards per row.
        return size;
    }

    class BuyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_bg;
        private TextView tv_text;
        private TextView tv_num;
        private TextView tv_goods_type;
        private TextView tv_username;
        private TextView tv_date;
        /**
         * Right margin from the layout as inflated, before any bind has changed it; used to
         * restore the first card of each pair.
         */
        private int defaultRightMargin;

        public BuyHolder(View itemView) {
            super(itemView);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            // This runs once per holder, right after inflation, so it reads the layout's own
            // margin and not one zeroed by an earlier bind.
            defaultRightMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).rightMargin;
        }
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> datas) {
        // Stores the caller's list object itself, not a copy.
        this.data = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> datas) {
        this.data.addAll(datas);
        notifyDataSetChanged();
    }

}
