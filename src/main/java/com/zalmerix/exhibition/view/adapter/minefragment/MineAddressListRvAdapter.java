/*
 * Shows address rows inside SlidingMenu views, each with a delete area, an edit button and a main
 * area for picking the address. A tap on any of the three closes that row's menu and reports the
 * position as a string plus an action word ("delete", "edit" or "choose") to the listener. Opening
 * one row's menu closes the previously open one, which is tracked in mOpenMenu. The item count
 * starts at the constructor's size and is replaced by a list length whenever setDatas or addDatas
 * runs.
 */
package com.zalmerix.exhibition.view.adapter.minefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.FollowExhibitorListBean;
import com.zalmerix.exhibition.model.bean.minefragment.FollowUserListBean;
import com.zalmerix.exhibition.view.widget.SlidingMenu;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class MineAddressListRvAdapter extends RecyclerView.Adapter{
    private int isOpen=-1;
    /**
     * Menu of the row opened last; closeOpenMenu compares against it by reference.
     */
    private SlidingMenu mOpenMenu;
    private String itemType="user";
    /**
     * Count returned by getItemCount; set by the constructor, then by whichever list a setter last
     * loaded.
     */
    private int size=0;
    private List<FollowUserListBean.ResultBean.ListBean> userData=new ArrayList<>();
    private List<FollowExhibitorListBean.ResultBean.ListBean> exhibitorData;
    private OnItemClickListener onItemClickListener;
    public MineAddressListRvAdapter(int size) {
        this.size=size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_mine_addresslist, parent, false);
        return new AddressHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final AddressHolder addressHolder=(AddressHolder)holder;
        // Order matters: closeOpenMenu must still see the old menu held, so it runs before
        // holdOpenMenu. E.g. with A open, opening B closes A (A differs from B and is open), and
        // then B is held.
        addressHolder.slidemenu.setOnItemOpenListener(new SlidingMenu.OnItemOpenListener() {
            @Override
            public void OnItemOpen(SlidingMenu slidingMenu) {
                closeOpenMenu(slidingMenu);
                holdOpenMenu(slidingMenu);
            }
        });
        // The menu is closed before reporting, so the row is not left slid open after the action.
        addressHolder.ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressHolder.slidemenu.closeMenu();
                if (onItemClickListener!=null) {
                    // The position captured at bind time is sent as text; notifyDataSetChanged
                    // after a data change rebinds rows and refreshes it.
                    onItemClickListener.OnItemClick(position+"","delete");
                }
            }
        });
        addressHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressHolder.slidemenu.closeMenu();
                if (onItemClickListener!=null) {
                    onItemClickListener.OnItemClick(position+"","edit");
                }
            }
        });
        addressHolder.cl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressHolder.slidemenu.closeMenu();
                if (onItemClickListener!=null) {
                    onItemClickListener.OnItemClick(position+"","choose");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.size;
    }

    public void holdOpenMenu(SlidingMenu menu){
        this.mOpenMenu=menu;
    }

    /**
     * Passing the menu already held does nothing, so reopening the same row does not close it.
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
        // Count follows the new list, e.g. 4 addresses give 4 rows.
        size=userData.size();
        notifyDataSetChanged();
    }

    public void setDatas(FollowExhibitorListBean.ResultBean resultBean) {
        exhibitorData=resultBean.getList();
        itemType="exhibitor";
        size=exhibitorData.size();
        notifyDataSetChanged();
    }

    public void addDatas(FollowUserListBean.ResultBean collectList) {
        List<FollowUserListBean.ResultBean.ListBean> list = collectList.getList();
        userData.addAll(list);
        itemType="user";
        this.size=userData.size();
        notifyDataSetChanged();
    }
    /**
     * exhibitorData is null until setDatas for exhibitors runs, so that call must come first or
     * addAll throws a NullPointerException.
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
        void OnItemClick(String position, String action);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener){
        this.onItemClickListener=OnItemClickListener;
    }

    class AddressHolder extends RecyclerView.ViewHolder{
        private TextView tv_name,tv_time,tv_edit;
        private ImageView iv_head;
        /**
         * Main content area of the row; it takes the "choose" tap.
         */
        private ConstraintLayout cl_left;
        private SlidingMenu slidemenu;
        private LinearLayout ll_menu;
        public AddressHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            slidemenu = (SlidingMenu) itemView.findViewById(R.id.slidemenu);
            ll_menu = (LinearLayout) itemView.findViewById(R.id.ll_menu);
            tv_edit=(TextView) itemView.findViewById(R.id.tv_edit);
            cl_left=(ConstraintLayout) itemView.findViewById(R.id.cl_left);
        }
    }
}
