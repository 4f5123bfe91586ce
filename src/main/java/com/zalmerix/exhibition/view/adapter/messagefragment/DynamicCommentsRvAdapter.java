/*
 * Shows at most one row: the first comment bean, as a name and its text. The list is held as given
 * and read at bind time.
 */
package com.zalmerix.exhibition.view.adapter.messagefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.List;

/**
 * The hot comment under a dynamic in the feed: the first comment of the list, name and text; none
 * when the list is null or empty.
 */
public class DynamicCommentsRvAdapter extends RecyclerView.Adapter {
    private final List<DynamicListBean.ListBean.CommentBean> data;

    public DynamicCommentsRvAdapter(List<DynamicListBean.ListBean.CommentBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_comments_dynamic, parent, false);
        return new TextHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextHolder textHolder = (TextHolder) holder;
        // Only position 0 is ever bound, since getItemCount never exceeds one.
        DynamicListBean.ListBean.CommentBean commentBean = data.get(position);
        // Concatenating with "" shows null fields as the text "null".
        textHolder.tv_name.setText("" + commentBean.getFirst_name());
        textHolder.tv_text.setText("" + commentBean.getContent());
    }

    @Override
    public int getItemCount() {
        // Caps the count at 1, so a list of three comments shows only the first, and a null or
        // empty list shows none.
        return data == null || data.size() == 0 ? 0 : 1;
    }

    class TextHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_text;

        public TextHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }
}
