/*
 * Shows a set number of rows inflated from the message-home item layout, with no per-row data. The
 * constructor gives the first count; setDatas later replaces it and addDatas increases it, and
 * each change redraws all rows. A click listener can be registered and is kept in a field.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

public class MessageHomeRvAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount returns this; the constructor sets its first value.
     */
    private int count = 0;
    private OnItemClickListener onItemClickListener;

    public MessageHomeRvAdapter(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The layout is inflated with parent for its layout params but not attached, so
        // RecyclerView can add the view itself.
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_messagehome, parent, false);
        holder = new MenuHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuHolder lh = (MenuHolder) holder;


    }

    @Override
    public int getItemCount() {
        return count;
    }



    public void setDatas(int count){
        this.count = count;
        notifyDataSetChanged();
    }
    /**
     * Adds to the current count; for example, 5 rows plus addDatas(5) gives 10.
     */
    public void addDatas(int count){
        this.count += count;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MenuHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private ImageView iv;
        private ConstraintLayout all;
        public MenuHolder(View view) {
            super(view);
        }
    }
}
