/*
 * Draws a fixed row of four category tabs, each with its own text color: position 0 uses
 * blue_livelist_top, 1 uses green, 2 uses colorOrange and 3 uses color_88FF5722. The tab at
 * checkPosition gets the bg_exhibitioncategory_selector background tinted with that tab's color
 * and the selected state on its date view. The other tabs get bg_null. A tap moves the selection,
 * redraws all tabs and then notifies the listener, whose OnItemClickListener interface
 * BuyIntentionRvAdapter also uses.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.SimpleColorFilter;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

public class ExhibitionrvCategoryRvAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex)
                .inflate(R.layout.item_exhibition_category, parent, false);
        return new CategoryHolder(view);
    }

    /**
     * Starts on the first tab and is changed only by a tap inside this adapter.
     */
    private int checkPosition = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CategoryHolder holder1 = (CategoryHolder) holder;
        int transparent = AppContextUtil.appContex.getResources().getColor(R.color.transparent1);
        int blue_livelist_top = AppContextUtil.appContex.getResources().getColor(R.color.blue_livelist_top);
        int green = AppContextUtil.appContex.getResources().getColor(R.color.green);
        int colorOrange = AppContextUtil.appContex.getResources().getColor(R.color.colorOrange);
        int color_88ff5722 = AppContextUtil.appContex.getResources().getColor(R.color.color_88FF5722);
        int textColorResource;
        // Positions outside 1 to 3, which here means only 0, fall to the default blue.
        switch (position) {
            case 1:
                textColorResource = green;
                break;
            case 2:
                textColorResource = colorOrange;
                break;
            case 3:
                textColorResource = color_88ff5722;
                break;
            default:
                textColorResource = blue_livelist_top;
                break;
        }
        holder1.tvName.setTextColor(textColorResource);
        Drawable drawable;
        // Example: after the third tab is tapped, checkPosition is 2, so tab 2 gets the selector
        // background tinted colorOrange, while tabs 0, 1 and 3 get bg_null.
        if (position == checkPosition) {
            drawable = AppContextUtil.appContex.getResources().getDrawable(R.drawable.bg_exhibitioncategory_selector);
            drawable.setColorFilter(new SimpleColorFilter(textColorResource));
        } else {
            drawable = AppContextUtil.appContex.getResources().getDrawable(R.drawable.bg_null);
        }
        holder1.tvDate.setBackground(drawable);
        holder1.tvDate.setSelected(position == checkPosition);

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifyDataSetChanged so that the redraw
                // highlights the tapped tab; the listener is told only afterwards.
                checkPosition = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at four tabs, matching the color cases in onBindViewHolder.
        return 4;
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvDate;

        public CategoryHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.name);
            tvDate = view.findViewById(R.id.date);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
