package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView placed inside a scrolling page: nested scrolling is off, so a drag on it moves
 * the outer scroll view instead of being claimed by the list.
 */
public class QRecyclerView extends RecyclerView {

    public QRecyclerView(Context context) {
        this(context, null);
    }

    public QRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
