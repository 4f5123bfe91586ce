/*
 * Builds a fixed grid of five home-screen function tiles. Each position maps to a localized label
 * and an icon, and the text size depends on the saved language: the smaller dimen for "en", the
 * larger one otherwise. A tap passes the tile's position to the listener, which must be of
 * ExhibitionrvCategoryRvAdapter's listener type.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class FunctionCategoryRvAdapter extends RecyclerView.Adapter{
    private float textSize;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_function_category, parent, false);
        return new CategoryHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Recomputed on every bind from the stored language, so a language change applies to rows
        // once they are bound again. The dimen comes back in pixels and is converted to sp because
        // setTextSize(float) takes sp.
        if ("en".equals(SharedPreferencesUtils.INSTANCE.getLANG())){
            textSize = Utils.px2sp(AppContextUtil.appContex.getResources().getDimension(R.dimen.sp_10));
        }else {
            textSize = Utils.px2sp(AppContextUtil.appContex.getResources().getDimension(R.dimen.sp_12));
        }
        CategoryHolder holder1 = (CategoryHolder) holder;
        holder1.name.setTextSize(textSize);
        // Positions 0 to 4 each map to one tile. getItemCount fixes the count at 5, so no other
        // position reaches this switch.
        switch (position){
            case 0:
                holder1.name.setText(ChangeLanguageUtil.getString(R.string.text_digital_exhibition));
                holder1.iv_function.setImageResource(R.mipmap.btn_digital_exhibition);
                break;
            case 1:
                holder1.name.setText(ChangeLanguageUtil.getString(R.string.text_cloud_meeting));
                holder1.iv_function.setImageResource(R.mipmap.btn_cloud_meeting);
                break;
            case 2:
                holder1.name.setText(ChangeLanguageUtil.getString(R.string.text_negotiate_exhibitors));
                holder1.iv_function.setImageResource(R.mipmap.btn_negotiate_exhibitors);
                break;
            case 3:
                holder1.name.setText(ChangeLanguageUtil.getString(R.string.text_purchasing_released));
                holder1.iv_function.setImageResource(R.mipmap.btn_purchasing_released);
                break;
            case 4:
                holder1.name.setText(ChangeLanguageUtil.getString(R.string.text_news_policy));
                holder1.iv_function.setImageResource(R.mipmap.btn_news_policy);
                break;
        }
        // The captured position stays correct because the tile set never changes, which is why the
        // lint warning is suppressed on the parameter.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of cases in the switch above, or extra tiles would bind
        // with no label or icon.
        return 5;
    }
    class CategoryHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView iv_function;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            iv_function = itemView.findViewById(R.id.iv_function);
        }
    }
    /**
     * Stores and calls ExhibitionrvCategoryRvAdapter's listener type, so callers pass that type to
     * setOnItemClickListener.
     */
    private ExhibitionrvCategoryRvAdapter.OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void OnItemClick(int position);
    }
    public void setOnItemClickListener(ExhibitionrvCategoryRvAdapter.OnItemClickListener OnItemClickListener) {
        this.onItemClickListener = OnItemClickListener;
    }
}
