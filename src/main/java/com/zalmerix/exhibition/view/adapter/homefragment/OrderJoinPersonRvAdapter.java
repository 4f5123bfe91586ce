/*
 * Shows a row of round avatar images, one per url string, each loaded by Glide with a sample image
 * shown when loading fails. Urls arrive through setDatas, and getItemCount follows the size of
 * that list. Strings that do not contain "http" are treated as relative paths and joined to a
 * fixed base address before loading.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OrderJoinPersonRvAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    private ArrayList<String> data = new ArrayList<>();

    public OrderJoinPersonRvAdapter(int itemCount) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_joinperson_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        String url = data.get(position);
        // Any string containing "http" anywhere is used unchanged, and any other gets the base
        // prepended. For example, "a/b.png" becomes the base followed by "a/b.png".
        if (!url.contains("http")) {
            url = "https://expo-files.example/" + url;
        }
        // The request is tied to the application context, and the error image replaces any url
        // that fails to load.
        Glide.with(AppContextUtil.appContex).load(url).error(R.mipmap.ic_sample7)
                .into(myHolder.civ_head);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setDatas(ArrayList<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addDatas(int itemCount) {
        // Redraws all rows from the current list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private CircleImageView civ_head;

        public MyHolder(View view) {
            super(view);
            civ_head = view.findViewById(R.id.civ_head);
        }
    }
}
