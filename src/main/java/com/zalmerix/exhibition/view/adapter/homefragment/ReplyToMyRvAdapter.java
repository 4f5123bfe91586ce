/*
 * Shows a given number of reply rows in a RecyclerView, with a row count instead of data objects
 * behind them. The count comes from the constructor, setDatas replaces it and addDatas adds to it,
 * and each of these two calls notifyDataSetChanged. Binding only attaches a click listener that
 * passes the row position to the OnItemClickListener. Rows use the same layout as the praise list.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 消息页面--》收到的回复
 */
public class ReplyToMyRvAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;

    /**
     * The only thing getItemCount returns. For example, a constructor value of 10 followed by
     * addDatas(5) gives 15 rows.
     */
    private int count;

    public ReplyToMyRvAdapter(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_replytomy_msg, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Captures the position at bind time, which becomes the value passed to OnItemClick.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Looks up only the avatar view of the row layout.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_head;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }

    public void setDatas(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current total rather than replacing it.
     */
    public void addDatas(int count) {
        this.count += count;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
