/*
 * Shows one of two row kinds in a RecyclerView, picked by the itemType field: "user" gives goods
 * rows with an optional check area, and anything else gives exhibition rows. The setDatas and
 * addDatas overloads set itemType, store the list, set the item count and then rebind everything.
 * onCreateViewHolder and getItemViewType both read itemType, so the holder kind matches the view
 * type. Rows are bound with fixed sample images, and goods rows toggle their checkbox in the view.
 * A single open SlidingMenu can be tracked with holdOpenMenu and closed with closeOpenMenu.
 */
package com.zalmerix.exhibition.view.adapter.minefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.FollowExhibitorListBean;
import com.zalmerix.exhibition.model.bean.minefragment.FollowUserListBean;
import com.zalmerix.exhibition.view.widget.SlidingMenu;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectListRvAdapter  extends RecyclerView.Adapter{
    private int isOpen=-1;
    private String itemType="user";
    /**
     * Item count reported to RecyclerView; it stays 0 until a data setter runs.
     */
    private int size=0;
    /**
     * Whether goods rows show their check area; changed through showCheckBox.
     */
    private boolean showCheckBox=false;
    private List<FollowUserListBean.ResultBean.ListBean> userData=new ArrayList<>();
    /**
     * Stays null until setDatas for exhibitors runs, while userData starts as an empty list.
     */
    private List<FollowExhibitorListBean.ResultBean.ListBean> exhibitorData;
    private OnItemClickListener onItemClickListener;
    /**
     * Last SlidingMenu passed to holdOpenMenu; closeOpenMenu compares against it by reference.
     */
    private SlidingMenu mOpenMenu;
    public CollectListRvAdapter(int size) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // itemType, not viewType, picks the layout; this agrees with getItemViewType, which
        // returns 1 for "user" and 2 otherwise from the same field.
        if ("user".equals(itemType)) {//商品
            View view1 = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_exhibits_collectlist, parent, false);
            return new GoodsHolder(view1);
        }
        else {//展会
            View view2 = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_exhibition_collectlist, parent, false);
            return new ExhibitionHolder(view2);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)){
            case 1:
                final GoodsHolder goodsHolder=(GoodsHolder)holder;
                // GONE takes the check area out of the layout rather than only hiding it, so the
                // row shrinks when checkboxes are off.
                goodsHolder.ll_check.setVisibility(showCheckBox? View.VISIBLE:View.GONE);
                Glide.with(AppContextUtil.appContex)
                        .load(R.mipmap.ic_sample6)
                        .error(R.mipmap.ic_sample6)
                        .into(goodsHolder.iv_goods);
                // Row 0 is set checked and every other row is unchecked on bind, so a recycled
                // holder does not keep the check state it last had.
                goodsHolder.cb.setChecked(position==0);
                // A tap on the check area flips the checkbox directly; the new state lives only in
                // the view, so the next bind of this position resets it as set above.
                goodsHolder.ll_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsHolder.cb.setChecked(!goodsHolder.cb.isChecked());
                    }
                });

                break;
            default:
                final ExhibitionHolder exhibitionHolder=(ExhibitionHolder)holder;
                Glide.with(AppContextUtil.appContex)
                        .load(R.mipmap.ic_sample01_goodsdetail)
                        .error(R.mipmap.ic_sample01_goodsdetail)
                        .into(exhibitionHolder.iv_image);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return this.size;
    }

    @Override
    public int getItemViewType(int position) {
        if ("user".equals(itemType)) {
            return 1;
        }
        else {
            return 2;
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row so each goods row picks up the new visibility
     * at once.
     */
    public void showCheckBox(boolean showCheckBox){
        this.showCheckBox=showCheckBox;
        notifyDataSetChanged();
    }

    public void holdOpenMenu(SlidingMenu menu){
        this.mOpenMenu=menu;
    }

    /**
     * Closes the held menu if it is open and is a different instance from newMenu. Call this
     * before holdOpenMenu for the newly opened menu; in the reverse order newMenu would equal
     * mOpenMenu and the old menu would stay open.
     */
    public void closeOpenMenu(SlidingMenu newMenu){
        if (newMenu==mOpenMenu) {
            return;
        }
        if (mOpenMenu!=null) {
            if (mOpenMenu.isOpen()) {
                mOpenMenu.closeMenu();
            }
        }
    }

    public void setDatas(FollowUserListBean.ResultBean collectList) {
        userData = collectList.getList();
       itemType="user";
       size=12;
        notifyDataSetChanged();
    }

    public void setDatas(FollowExhibitorListBean.ResultBean resultBean) {
        exhibitorData=resultBean.getList();
        itemType="exhibitor";
        size=8;
        notifyDataSetChanged();
    }

    /**
     * Appends to the user list and sets the count to its new total, e.g. 10 held plus 5 new gives
     * 15 rows.
     */
    public void addDatas(FollowUserListBean.ResultBean collectList) {
        List<FollowUserListBean.ResultBean.ListBean> list = collectList.getList();
        userData.addAll(list);
        itemType="user";
        this.size=userData.size();
        notifyDataSetChanged();
    }
    /**
     * Needs setDatas for exhibitors to have run first, since exhibitorData starts null and addAll
     * would then throw a NullPointerException.
     */
    public void addDatas(FollowExhibitorListBean.ResultBean collectList) {
        List<FollowExhibitorListBean.ResultBean.ListBean> list = collectList.getList();
        exhibitorData.addAll(list);
        itemType="exhibitor";
        this.size=exhibitorData.size();
        notifyDataSetChanged();
    }

    //item点击事件的接口
    public interface OnItemClickListener{
        void OnItemClick(String item, String action);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener){
        this.onItemClickListener=OnItemClickListener;
    }

    class ExhibitionHolder extends RecyclerView.ViewHolder{
        private TextView tv_name,tv_time,tv_text;
        private ImageView iv_image;
        private SlidingMenu slidemenu;
        private LinearLayout ll_menu;
        public ExhibitionHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            slidemenu = (SlidingMenu) itemView.findViewById(R.id.slidemenu);
            ll_menu = (LinearLayout) itemView.findViewById(R.id.ll_menu);
        }
    }

    /**
     * ll_check wraps the checkbox so the whole area takes the toggle tap.
     */
    class GoodsHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_check;
        private CheckBox cb;
        private ImageView iv_goods;
        public GoodsHolder(View itemView) {
            super(itemView);
            ll_check = (LinearLayout) itemView.findViewById(R.id.ll_check);
            cb=(CheckBox) itemView.findViewById(R.id.cb);
            iv_goods=(ImageView) itemView.findViewById(R.id.iv_goods);
        }
    }
}
