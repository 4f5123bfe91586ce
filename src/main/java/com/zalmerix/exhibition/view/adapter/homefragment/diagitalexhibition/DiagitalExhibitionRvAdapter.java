/*
 * Binds the list inside a HomeDigitalExhibitionBean to rows of a title, an open-to-stop date span,
 * a hot count and a rounded image. Collected state lives only in this adapter, as a set of eids. A
 * tap on the collect text toggles the eid in that set, redraws the row, then tells the listener.
 * The row count comes from the constructor until setDatas replaces it with the list size. setDatas
 * does not clear the set, so an eid collected earlier still shows as collected in a new list.
 */
package com.zalmerix.exhibition.view.adapter.homefragment.diagitalexhibition;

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
import com.zalmerix.exhibition.model.bean.homefragment.HomeDigitalExhibitionBean;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * The digital exhibitions found by the filters, each with a collect button. The button flips
 * between collect and collected and reports the exhibition's eid with the status asked for: "1"
 * to collect, "0" to take it back.
 */
public class DiagitalExhibitionRvAdapter extends RecyclerView.Adapter {
    private HomeDigitalExhibitionBean exhibitionBean;
    /**
     * Row count returned by getItemCount. It can be nonzero before any bean is set, which gives
     * rows that are never filled in.
     */
    private int size;
    /**
     * eids toggled to collected in this adapter. It starts empty, so every row first shows the
     * collect label.
     */
    private final Set<String> collected = new HashSet<>();
    private OnItemClickListener onItemClickListener;

    public DiagitalExhibitionRvAdapter(int size) {
        this.size = size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_diagital_exhibition_rv, parent, false);
        return new ExhibitionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ExhibitionHolder exhibitionHolder = (ExhibitionHolder) holder;
        // Until setDatas runs, a row keeps its freshly inflated layout content and has no collect
        // click handler.
        if (exhibitionBean == null) {
            return;
        }
        // Once a bean is set, size equals this list's size, so position stays in range.
        HomeDigitalExhibitionBean.ListBean listBean = exhibitionBean.getList().get(position);
        final String eid = listBean.getEid();
        exhibitionHolder.tv_title.setText("" + listBean.getTitle());
        // The two times are joined as they come, with a hyphen: open "A" and stop "B" give "A-B".
        exhibitionHolder.tv_date.setText(listBean.getOpen_time() + "-" + listBean.getStop_time());
        exhibitionHolder.tv_num_hot.setText(ChangeLanguageUtil.getString(R.string.text_hot_flag) + " " + listBean.getHot());
        Glide.with(exhibitionHolder.itemView).load(listBean.getImg_url())
                .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.ALL)))
                .error(R.mipmap.ic_sample1)
                .into(exhibitionHolder.iv_exhibition);
        // The set is read on each bind, so after notifyItemChanged the label and color follow the
        // latest toggle.
        boolean isCollected = collected.contains(eid);
        exhibitionHolder.tv_collect.setText(ChangeLanguageUtil.getString(isCollected ? R.string.wa_collected : R.string.wa_collect));
        exhibitionHolder.tv_collect.setTextColor(AppContextUtil.appContex.getResources().getColor(isCollected ? R.color.gray_999999 : R.color.orange_FD6900));
        exhibitionHolder.tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status;
                // remove returns true only if the eid was present, so one call both tests and
                // un-collects. A collected row sends "0"; an uncollected one is added to the set
                // and sends "1".
                if (collected.remove(eid)) {
                    status = "0";
                } else {
                    collected.add(eid);
                    status = "1";
                }
                // The set has already changed, with or without a listener, so the row redraws in
                // its new state before the listener runs.
                notifyItemChanged(position);
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(eid, status);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public void setDatas(HomeDigitalExhibitionBean exhibitionBean) {
        this.exhibitionBean = exhibitionBean;
        // A null list inside the bean gives zero rows; the bean itself must not be null.
        size = exhibitionBean.getList() == null ? 0 : exhibitionBean.getList().size();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String id, String status);
    }

    class ExhibitionHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_exhibition;
        private final TextView tv_title;
        private final TextView tv_date;
        private final TextView tv_num_hot;
        private final TextView tv_collect;

        public ExhibitionHolder(@NonNull View itemView) {
            super(itemView);
            iv_exhibition = itemView.findViewById(R.id.iv_exhibition);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_num_hot = itemView.findViewById(R.id.tv_num_hot);
            tv_collect = itemView.findViewById(R.id.tv_collect);
        }
    }
}
