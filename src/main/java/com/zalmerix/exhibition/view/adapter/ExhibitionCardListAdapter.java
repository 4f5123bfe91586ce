/*
 * Shows a card count set through setData rather than a list of data. Every row gets the same image
 * and a caption built from a string resource with its 1-based number. Taps go to an optional
 * listener. Because getItemCount returns the stored count, nothing shows until setData runs, and
 * setData then redraws every row at once.
 */
package com.zalmerix.exhibition.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;

/**
 * Exhibition cards, as many as setData says, each with the sample picture and its number; a tap
 * reports the card's position.
 */
public class ExhibitionCardListAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Number of rows to show. It starts at 0, so the list stays empty until setData is called.
     */
    private int count;
    private OnItemClickListner onItemClickListner;

    public ExhibitionCardListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exhibition_cardlist, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardHolder cardHolder = (CardHolder) holder;
        cardHolder.iv_card.setImageResource(R.mipmap.ic_sample1);
        // Positions are zero-based, so the caption gets position + 1; row 0 reads as card 1, row 4
        // as card 5.
        cardHolder.tv_name.setText(context.getString(R.string.wa_exhibition_card, position + 1));
        cardHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so a listener set after binding
                // still gets taps; with none set, taps do nothing.
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setData(Integer count) {
        // The Integer is auto-unboxed here, so passing null throws NullPointerException.
        this.count = count;
        // Only a count is known, with no per-item change, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface OnItemClickListner {
        void onItemClick(int position);
    }

    class CardHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_card;
        private final TextView tv_name;

        public CardHolder(@NonNull View itemView) {
            super(itemView);
            iv_card = itemView.findViewById(R.id.iv_card);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
