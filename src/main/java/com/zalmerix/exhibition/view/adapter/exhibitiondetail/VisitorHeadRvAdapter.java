/*
 * Supplies a fixed number of visitor rows to a RecyclerView. Each row is inflated from the visitor
 * item layout, and binding changes only the layout, setting the first row's left margin to zero.
 * The row count is the constructor size. setDatas and addDatas replace or extend the held list and
 * then ask the RecyclerView to rebind every row.
 */
package com.zalmerix.exhibition.view.adapter.exhibitiondetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.PurchaseReleaseListBean;
import com.zalmerix.exhibition.view.adapter.homefragment.ExhibitionrvCategoryRvAdapter;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 访客 adapter
 */
public class VisitorHeadRvAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount returns this value as is, so 0 shows nothing and a later list change does not
     * alter it.
     */
    private int size;
    private BuyHolder lastHolder;
    private int checked = 0;
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;
    private List<PurchaseReleaseListBean.ResultBean.ListBean> data;

    public VisitorHeadRvAdapter(int size) {
        this.size = size;
        data = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void OnItemClick(int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the application context held by AppContextUtil and passes parent with
        // attachToRoot false, so the row gets layout params suited to the RecyclerView without
        // being added to it; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(AppContextUtil.appContex)
                .inflate(R.layout.item_visitors_exhibitiondetail, parent, false);

        BuyHolder holder = new BuyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuyHolder buyHolder = (BuyHolder) holder;


        // the first item has no left margin
        if (position==0){
            ViewGroup.LayoutParams layoutParams = buyHolder.itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            // Rows inflated against a RecyclerView usually carry RecyclerView.LayoutParams, a
            // MarginLayoutParams subclass, so the cast applies; otherwise a MarginLayoutParams is
            // copied from the existing width and height so a margin can still be set.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                params = (ViewGroup.MarginLayoutParams)layoutParams;
            }else {
                params = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            params.leftMargin = 0;
            // Setting the params back is needed so the zeroed margin is applied on the next layout
            // pass.
            buyHolder.itemView.setLayoutParams(params);
        }

    }

    @Override
    public int getItemCount() {
        return size;
    }

    class BuyHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_head;

        public BuyHolder(View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);

        }
    }

    public void setDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        // Keeps the caller's list itself, not a copy, so later addDatas calls append into that
        // same list; passing null here makes the next addDatas throw NullPointerException.
        this.data = data;
        notifyDataSetChanged();
    }


    public void addDatas(List<PurchaseReleaseListBean.ResultBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
