package com.zalmerix.exhibition.view.adapter.exhibitiondetail;

import android.view.View;

import com.zalmerix.exhibition.model.bean.homefragment.ExhibitorNegotiationListBean;

/**
 * Order-button handler for a joined-exhibitor row. It passes the row bean's id to the adapter's
 * onOrderClickListener, read at click time, and does nothing while none is set.
 */
class JoinedOrderClickListener implements View.OnClickListener {
    final ExhibitorNegotiationListBean.ResultBean.ListBean listBean;
    final JoinedExhibitorsRvAdapter adapter;

    JoinedOrderClickListener(JoinedExhibitorsRvAdapter adapter, ExhibitorNegotiationListBean.ResultBean.ListBean listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onOrderClickListener != null) {
            adapter.onOrderClickListener.OnItemClick(listBean.getId());
        }
    }

}
