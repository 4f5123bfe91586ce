package com.zalmerix.exhibition.view.adapter.exhibitiondetail;

import android.view.View;

import com.zalmerix.exhibition.model.bean.minefragment.FansListBean;

/**
 * Follow-button click handler for AllCommentsRvAdapter rows. It sends the row's user id with "add"
 * when is_follow is 1 and "cancel" for any other value. It does nothing while the adapter has no
 * listener.
 */
class FollowClickListener implements View.OnClickListener {
    final FansListBean.ResultBean.ListBean listBean;
    final int is_follow;
    final AllCommentsRvAdapter adapter;

    FollowClickListener(AllCommentsRvAdapter adapter, FansListBean.ResultBean.ListBean listBean, int is_follow) {
        this.adapter = adapter;
        this.listBean = listBean;
        this.is_follow = is_follow;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            // For example, is_follow values of 0 and 2 both send "cancel".
            adapter.onItemClickListener.OnItemClick(listBean.getUser_id(), is_follow == 1 ? "add" : "cancel");
        }
    }

}
