/*
 * Builds a fixed menu list in which each position from 0 to 9 maps to a label and icon. Rows 0, 3
 * and 6 start a group and get extra top space. The row count comes from the constructor or
 * setDatas, so it decides how many of the entries show. A tap passes the row's position to the
 * registered listener, which picks the action by that number.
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
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

public class MineMenuRvAdapter extends RecyclerView.Adapter {
    /**
     * Number of menu rows shown; positions 10 and above fall to the default case and reuse the
     * first entry's icon.
     */
    private int count = 0;
    private OnItemClickListener onItemClickListener;

    public MineMenuRvAdapter(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_menu_minehome, parent, false);
        holder = new MenuHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuHolder lh = (MenuHolder) holder;
        // The same LayoutParams object is edited and then set back on the view, because changing
        // topMargin alone does not request a new layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lh.all.getLayoutParams();
        // Rows 0, 3 and 6 begin a new group and get an 8dp top margin. Other rows get back the
        // margin from the layout, so a recycled holder does not keep a group margin.
        if(position == 0 || position == 3 || position==6){
            // The value from Utils.dp2px(8) is cast to int, dropping any fraction.
            layoutParams.topMargin = (int) Utils.dp2px(8);
            lh.all.setLayoutParams(layoutParams);
        } else if (layoutParams.topMargin != lh.defaultTopMargin) {
            layoutParams.topMargin = lh.defaultTopMargin;
            lh.all.setLayoutParams(layoutParams);
        }

        // Every case of the switch, including default, overwrites both of these starting values.
        String text="";
        int imgId=0;
        // Labels are fetched from ChangeLanguageUtil.getString on each bind, so a rebind after
        // setDatas picks up whatever it returns at that time.
        switch (position){
            case 0:
                text= ChangeLanguageUtil.getString(R.string.menu_productcollection);
                imgId=R.mipmap.ic_goodscollection_mine;
                break;
            case 1:
                text=ChangeLanguageUtil.getString(R.string.menu_address);
                imgId=R.mipmap.ic_address_mine;
                break;
            case 2:
                text=ChangeLanguageUtil.getString(R.string.menu_businesscards);
                imgId=R.mipmap.ic_friend_card;
                break;
            case 3:
                text=ChangeLanguageUtil.getString(R.string.menu_mystream);
                imgId=R.mipmap.ic_mylive_mine;
                break;
            case 4:
                text=ChangeLanguageUtil.getString(R.string.menu_requestaquotation);
                imgId=R.mipmap.ic_requestquotation_mine;
                break;
            case 5:
                text=ChangeLanguageUtil.getString(R.string.menu_hotrecommend);
                imgId=R.mipmap.ic_hotrecommended;
                break;
            case 6:
                text=ChangeLanguageUtil.getString(R.string.menu_history);
                imgId=R.mipmap.ic_browsinghistory;
                break;
            case 7:
                text=ChangeLanguageUtil.getString(R.string.menu_changelanguage);
                imgId=R.mipmap.ic_changelanguage_mine;
                break;
            case 8:
                // Only when the stored language is exactly "en" is each "$" in the feedback label
                // replaced by "&"; any other value, including null, uses the label unchanged.
                String lang = SharedPreferencesUtils.INSTANCE.getLANG();
                if ("en".equals(lang)) {
                    text=ChangeLanguageUtil.getString(R.string.menu_feedback) . replace ( "$" ,  "&" );
                } else {
                    text=ChangeLanguageUtil.getString(R.string.menu_feedback);
                }

                imgId=R.mipmap.ic_feedback_mine;
                break;
            case 9:
                text=ChangeLanguageUtil.getString(R.string.menu_settings);
                imgId=R.mipmap.ic_setting_mine;
                break;
            // Positions past 9 reuse the first row's icon with a fixed text that does not go
            // through ChangeLanguageUtil.
            default:
                text="产品收藏";
                imgId=R.mipmap.ic_goodscollection_mine;
                break;
        }
        lh.tv.setText(text);
        lh.iv.setImageResource(imgId);

        // The listener is set on each bind and captures this bind's position, which matches the
        // entry shown because entries are chosen by position.
        lh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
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
     * Replaces the row count and rebinds every row, which also reapplies margins, labels and
     * icons.
     */
    public void setDatas(int count){
        this.count = count;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MenuHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private ImageView iv;
        private ConstraintLayout all;
        /**
         * Top margin from the inflated layout, read before onBindViewHolder changes it, so rows
         * that do not start a group can be put back to it.
         */
        private int defaultTopMargin;
        public MenuHolder(View view) {
            super(view);
            all = view.findViewById(R.id.all);
            defaultTopMargin = ((ConstraintLayout.LayoutParams) all.getLayoutParams()).topMargin;
            tv = view.findViewById(R.id.tv);
            iv = view.findViewById(R.id.iv);
        }
    }
}
