/*
 * Shows a given number of order rows, each with a sliding menu. Tapping the delete view slides the
 * row's left content and its menu left by the menu's width, and the menu's cancel and modify items
 * slide them back. lastHolder tracks the single open row, so opening another row first closes the
 * previous one. Rows carry no data beyond their position. The count comes from the constructor,
 * setDatas or addDatas, and a row click reports its position.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.viewmodel.interfaces.OnItemClickListener;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;

public class OrderListRvAdapter extends RecyclerView.Adapter {
    /**
     * Drives getItemCount directly, with no list behind it.
     */
    private int itemCount;
    private int isOpen = -1;
    /**
     * The holder whose menu is currently slid open, or null when none is.
     */
    private MyHolder lastHolder;
    private ConstraintLayout lastLeft;
    private OnItemClickListener onItemClickListener;
    private LinearLayout lastMenu;
    /**
     * The distance in pixels that rows slide. It starts at 197dp converted to pixels and is
     * replaced by the measured menu width.
     */
    private float menuWidth = Utils.dp2px(197);

    public OrderListRvAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_order_orderhome, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        // A recycled holder that was the open one is forgotten, because its translations are reset
        // next. Without this, a delete tap on the new row would be ignored.
        if (lastHolder == myHolder) {
            lastHolder = null;
        }
        // Puts both views back in the closed position so a reused holder never appears half open.
        myHolder.cl_left.setTranslationX(0.0F);
        myHolder.ll_menu.setTranslationX(0.0F);
        // getWidth is 0 before layout, so early binds may store 0. open and close measure again
        // and fall back to 197dp.
        menuWidth = myHolder.ll_menu.getWidth();
        // The avatar list gets an empty adapter, so it shows no images.
        OrderListHeadRvAdapter orderListHeadRvAdapter = new OrderListHeadRvAdapter(new ArrayList<String>());
        myHolder.rvHead.setAdapter(orderListHeadRvAdapter);
        myHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping delete on the row that is already open does nothing, so the slide-out
                // does not restart from zero.
                if (lastHolder == myHolder) {
                    return;
                }
                open(myHolder);
            }
        });
        myHolder.tv_cancel_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(myHolder);
            }
        });
        myHolder.tv_modify_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(myHolder);
            }
        });
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }


    /**
     * Measures the menu and falls back to 197dp if it is not laid out yet. It then animates the
     * left content and the menu together from 0 to -menuWidth over 1000 ms. For example, a 600px
     * menu moves both views 600px left.
     */
    private void open(MyHolder viewHolder) {
        ObjectAnimator translationX1;
        if (viewHolder.ll_menu.getWidth() != 0) {
            menuWidth = viewHolder.ll_menu.getWidth();
        } else {
            menuWidth = Utils.dp2px(197);
        }
        ObjectAnimator translationX = ObjectAnimator.ofFloat(viewHolder.cl_left, "translationX", 0.0F, -menuWidth);
        translationX1 = ObjectAnimator.ofFloat(viewHolder.ll_menu, "translationX", 0.0F, -menuWidth);
        translationX.setDuration(1000);
        translationX1.setDuration(1000);
        translationX.start();
        translationX1.start();
        // close sets lastHolder to null, so this holder must be recorded after the previous one is
        // closed, or the record would be wiped.
        if (lastHolder != null) {
            close(lastHolder);
        }
        lastHolder = viewHolder;
    }

    /**
     * Always animates from the full -menuWidth offset back to 0, whatever the current translation,
     * and then clears lastHolder.
     */
    private void close(MyHolder viewHolder) {
        ObjectAnimator translationX1;
        if (viewHolder.ll_menu.getWidth() != 0) {
            menuWidth = viewHolder.ll_menu.getWidth();
        } else {
            menuWidth = Utils.dp2px(197);
        }
        ObjectAnimator translationX = ObjectAnimator.ofFloat(viewHolder.cl_left, "translationX", -menuWidth, 0.0F);
        translationX1 = ObjectAnimator.ofFloat(viewHolder.ll_menu, "translationX", -menuWidth, 0.0F);
        translationX.setDuration(1000);
        translationX1.setDuration(1000);
        translationX.start();
        translationX1.start();
        lastHolder = null;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setDatas(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    public void addDatas(int itemCount) {
        // Grows the count, so a count of 10 followed by addDatas(5) shows 15 rows.
        this.itemCount += itemCount;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvHead;
        private View iv_delete;
        private ConstraintLayout cl_right;
        private ConstraintLayout cl_left;
        private LinearLayout ll_menu;
        private TextView tv_modify_menu;
        private TextView tv_cancel_menu;

        public MyHolder(View view) {
            super(view);
            rvHead = view.findViewById(R.id.rv_head);
            iv_delete = view.findViewById(R.id.iv_delete);
            cl_right = view.findViewById(R.id.cl_right);
            cl_left = view.findViewById(R.id.cl_left);
            ll_menu = view.findViewById(R.id.ll_menu);
            tv_modify_menu = view.findViewById(R.id.tv_modify_menu);
            tv_cancel_menu = view.findViewById(R.id.tv_cancel_menu);
        }
    }
}
