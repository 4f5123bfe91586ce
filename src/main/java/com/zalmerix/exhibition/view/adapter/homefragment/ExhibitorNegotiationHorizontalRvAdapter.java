/*
 * Shows a horizontal strip of exhibitors taken from a HomeExhibitorNegotiationBean. Each row has
 * an avatar, a name, an appointment button and its own nested goods list. setDatas stores the bean
 * and caches the row count that getItemCount returns, so it must run before any row is bound.
 * Three kinds of click (a nested goods item, the appointment button and the whole row) all go to
 * the one OnItemClickListener, tagged "goods", "order" or "company" and paired with the matching
 * id.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeExhibitorNegotiationBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExhibitorNegotiationHorizontalRvAdapter extends RecyclerView.Adapter {
    /**
     * Row count is set by setDatas from the result list; it becomes zero when the bean or the list
     * is null.
     */
    private int size = 0;
    /**
     * Set only by setDatas. onBindViewHolder reads rows straight from its result list and relies
     * on size to keep every position in range.
     */
    private HomeExhibitorNegotiationBean exhibitorNegotiationBean;
    /**
     * Optional: each click path checks it for null, so clicks made before setOnItemClickListener
     * are dropped.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Text size in sp for the appointment button. It is recomputed each time a holder is created
     * and shared by all later binds.
     */
    private int textSize;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // English gets the smaller sp_10 dimension and every other language gets sp_12.
        // getDimension returns pixels, so Utils.px2sp turns the value back into sp, the unit
        // TextView.setTextSize(float) expects.
        if ("en".equals(SharedPreferencesUtils.INSTANCE.getLANG())) {
            float fontScale = AppContextUtil.appContex.getResources().getDimension(R.dimen.sp_10);
            textSize = Utils.px2sp(fontScale);
        } else {
            float fontScale = AppContextUtil.appContex.getResources().getDimension(R.dimen.sp_12);
            textSize = Utils.px2sp(fontScale);
        }
        // Passing false leaves attaching to RecyclerView, while the parent still supplies the
        // layout params.
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_exhibitior_negotiation_home, parent, false);
        return new NegotiationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NegotiationHolder myHolder = (NegotiationHolder) holder;
        myHolder.tv_order.setText(ChangeLanguageUtil.getString(R.string.text_appointment));
        myHolder.tv_order.setTextSize(textSize);
        // Valid only while position is below the size computed from this same list in setDatas.
        HomeExhibitorNegotiationBean.ResultBean.ListBean listBean = exhibitorNegotiationBean.getResult().getList().get(position);
        String name = listBean.getName();
        String touxiang = listBean.getTouxiang();
        final String companyid = listBean.getUser_id();

        List<HomeExhibitorNegotiationBean.ResultBean.ListBean.GoodsListBean> goodsList = listBean.getGoodsList();
        Glide.with(AppContextUtil.appContex).load(touxiang).error(R.mipmap.head_sample01).into(myHolder.civ_head);
        // A fresh goods adapter is built on every bind, so a recycled holder always shows this
        // row's goodsList rather than a previous row's.
        NegotiationGoodsRvAdapter negotiationGoodsRvAdapter = new NegotiationGoodsRvAdapter();
        myHolder.rv_goods.setAdapter(negotiationGoodsRvAdapter);
        negotiationGoodsRvAdapter.setDatas(goodsList);
        // Goods clicks are re-tagged as "goods" so the single outer listener can tell them apart
        // from row and appointment clicks.
        negotiationGoodsRvAdapter.setOnItemClickListener(new NegotiationGoodsRvAdapter.OnOrderClickListener() {
            @Override
            public void OnItemClick(String id) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("goods", id);

                }
            }
        });
        // Concatenating "" makes a null name display as the text "null" instead of passing null to
        // setText.
        myHolder.tv_name.setText(name + "");
        myHolder.tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // An appointment reports the row's getId(), while the whole-row click below
                    // reports user_id.
                    onItemClickListener.OnItemClick("order", listBean.getId());

                }
            }
        });
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("company", companyid);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return size;
    }


    public void setDatas(BaseRefreshBean results) {
        // The cast requires callers to pass a HomeExhibitorNegotiationBean; a null argument leaves
        // size at zero but still refreshes.
        exhibitorNegotiationBean = (HomeExhibitorNegotiationBean) results;
        size = 0;
        if (exhibitorNegotiationBean != null) {
            // getResult() is dereferenced without a check, so a non-null bean must carry a result;
            // only a null list yields zero rows.
            if (exhibitorNegotiationBean.getResult().getList() != null) {
                size = exhibitorNegotiationBean.getResult().getList().size();

            }
        }
        notifyDataSetChanged();

    }

    /**
     * Only triggers a full rebind from the current bean. The row count stays whatever setDatas
     * last computed.
     */
    public void addDatas(int size) {
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, so binding does not search the view tree again on every
     * scroll.
     */
    class NegotiationHolder extends RecyclerView.ViewHolder {

        private final CircleImageView civ_head;
        private final TextView tv_name;
        private final TextView tv_order;
        private final ImageView iv1;
        private final ImageView iv2;
        private final RecyclerView rv_goods;

        public NegotiationHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_order = itemView.findViewById(R.id.tv_order);
            iv1 = itemView.findViewById(R.id.iv1);
            iv2 = itemView.findViewById(R.id.iv2);
            rv_goods = itemView.findViewById(R.id.rv_goods);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * type is "goods", "order" or "company", and id is the goods id, the row id or the user id
     * respectively.
     */
    public interface OnItemClickListener {
        void OnItemClick(String type, String id);
    }

}
