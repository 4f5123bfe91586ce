package com.zalmerix.exhibition.view.adapter.exhibitiondetail;

import android.view.View;

import com.zalmerix.exhibition.model.bean.homefragment.HomeExhibitorNegotiationBean;

/**
 * Click handler for an exhibitor row's order control. It forwards type "order" with the bean's id
 * to the owning ExhibitorRvAdapter's listener and does nothing while that listener is null.
 */
class ExhibitorOrderClickListener implements View.OnClickListener {
    final ExhibitorRvAdapter adapter;
    final HomeExhibitorNegotiationBean.ResultBean.ListBean listBean;

    ExhibitorOrderClickListener(ExhibitorRvAdapter adapter, HomeExhibitorNegotiationBean.ResultBean.ListBean listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after this handler was created is still
        // used.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.OnItemClick("order", listBean.getId());
        }
    }
}
