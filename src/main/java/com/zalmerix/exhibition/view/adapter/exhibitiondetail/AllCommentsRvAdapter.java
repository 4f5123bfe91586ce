/*
 * Comment-list adapter whose row count is fixed by the constructor. Its rows are inflated but not
 * filled in, because onBindViewHolder is empty. setDatas and addDatas keep a list of FansListBean
 * entries taken from a ResultBean and rebind every row. FollowClickListener, in the same package,
 * reads onItemClickListener directly and forwards a user id with "add" or "cancel".
 */
package com.zalmerix.exhibition.view.adapter.exhibitiondetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.FansListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AllCommentsRvAdapter extends RecyclerView.Adapter {
    private List<FansListBean.ResultBean.ListBean> data = new ArrayList<>();
    private int size;
    private int isOpen = -1;
    /**
     * Package-private so that FollowClickListener can call it. While it is null, follow taps are
     * dropped.
     */
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * followState is "add" or "cancel", as sent by FollowClickListener.
         */
        void OnItemClick(String userId, String followState);
    }

    public AllCommentsRvAdapter(int size) {
        this.size = size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_allcomments_list, parent, false);
        return new FansHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

    }

    @Override
    public int getItemCount() {
        return size;
    }

    public void setDatas(FansListBean.ResultBean resultBean) {
        // A null result replaces the list with a fresh empty one instead of keeping the old
        // entries, so the next addDatas appends to the empty list.
        if (resultBean == null) {
            data = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        // Keeps the result's own list, so a later addDatas appends into that same list.
        data = resultBean.getList();
        notifyDataSetChanged();
    }

    public void addDatas(FansListBean.ResultBean resultBean) {
        // A null page adds nothing but still triggers a full rebind.
        if (resultBean == null) {
            notifyDataSetChanged();
            return;
        }
        List<FansListBean.ResultBean.ListBean> list = resultBean.getList();
        // New entries go after the existing ones, and entries repeated across pages are not
        // filtered out.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class FansHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_guanzhu;
        private CircleImageView civ_head;


        public FansHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_guanzhu = itemView.findViewById(R.id.tv_guanzhu);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }
}
