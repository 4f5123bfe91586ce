/*
 * Lists comments under a dynamic post, showing each commenter's name and text. The row count is
 * held apart from the list: the constructor sets it to 1 for a non-empty list and 0 otherwise, so
 * only the first comment shows until setSize raises it. For example, 3 comments show 1 row until
 * setSize(3) is called.
 */
package com.zalmerix.exhibition.view.adapter.minefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.MyDynamicListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.List;

public class MineDynamicCommentsRvAdapter  extends RecyclerView.Adapter{
    private int size=0;
    private List<MyDynamicListBean.ListBean.CommentBean> data;
    public MineDynamicCommentsRvAdapter(List<MyDynamicListBean.ListBean.CommentBean> data) {
        this.data=data;
        if (data==null||data.size()==0) {
            this.size=0;
        }
        else {
            this.size=1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_comments_dynamic, parent, false);
        return new TextHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TextHolder infoHolder=(TextHolder)holder;
        // With no data the holder keeps whatever text it was inflated or last bound with.
        if (data==null||data.size()==0) {
            return ;
        }
        MyDynamicListBean.ListBean.CommentBean commentBean = data.get(position);
        String first_name = commentBean.getFirst_name();
        String content = commentBean.getContent();
        infoHolder.tv_name.setText(""+first_name);
        infoHolder.tv_text.setText(""+content);
    }

    @Override
    public int getItemCount() {
        // size must not exceed data.size(), since onBindViewHolder reads data.get(position).
        return this.size;
    }

    public void setSize(int size) {
        this.size=size;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but leaves the row count as it was; call setSize to change how many rows
     * appear.
     */
    public void setDatas( List<MyDynamicListBean.ListBean.CommentBean> data) {
        this.data=data;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null list already held; the count is not changed here either.
     */
    public void addDatas( List<MyDynamicListBean.ListBean.CommentBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    class TextHolder extends RecyclerView.ViewHolder{
        private TextView tv_name, tv_text;
        public TextHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
