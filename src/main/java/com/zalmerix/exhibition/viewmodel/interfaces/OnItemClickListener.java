package com.zalmerix.exhibition.viewmodel.interfaces;

/**
 * Click on the item at a position of a list.
 */
public interface OnItemClickListener {
    void OnItemClick(int position);
}
