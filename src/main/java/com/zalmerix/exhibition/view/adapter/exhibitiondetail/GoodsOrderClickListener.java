package com.zalmerix.exhibition.view.adapter.exhibitiondetail;

import com.zalmerix.exhibition.view.adapter.homefragment.NegotiationGoodsRvAdapter;

/**
 * Forwards a goods item's order tap to ExhibitorRvAdapter's listener as type "goods" with the
 * item's id. It does nothing while that listener is null.
 */
class GoodsOrderClickListener implements NegotiationGoodsRvAdapter.OnOrderClickListener {
    final ExhibitorRvAdapter adapter;

    GoodsOrderClickListener(ExhibitorRvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void OnItemClick(String id) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.OnItemClick("goods", id);
        }
    }
}
