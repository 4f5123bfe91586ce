/*
 * Exhibitor list adapter that shows eight rows until setDatas supplies the size of a
 * HomeExhibitorNegotiationBean's list. Each row only gets the localized appointment label, at a
 * text size chosen from the saved language when a holder is created. ExhibitorOrderClickListener
 * and GoodsOrderClickListener, in this package, call onItemClickListener with type "order" or
 * "goods" and an id.
 */
package com.zalmerix.exhibition.view.adapter.exhibitiondetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.BaseRefreshBean;
import com.zalmerix.exhibition.model.bean.homefragment.HomeExhibitorNegotiationBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExhibitorRvAdapter extends RecyclerView.Adapter {
    private int size = 0;
    private int textSize;
    private HomeExhibitorNegotiationBean exhibitorNegotiationBean;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(String type, String id);
    }

    public ExhibitorRvAdapter() {

        // Row count used before any data arrives.
        size = 8;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // textSize is a shared field, recomputed each time a holder is created. English uses the
        // sp_10 dimension and any other language uses sp_12. getDimension returns pixels, and the
        // value goes through Utils.px2sp before setTextSize, which reads a bare number as sp.
        if ("en".equals(SharedPreferencesUtils.INSTANCE.getLANG())) {
            textSize = Utils.px2sp(AppContextUtil.appContex.getResources().getDimension(R.dimen.sp_10));
        } else {
            textSize = Utils.px2sp(AppContextUtil.appContex.getResources().getDimension(R.dimen.sp_12));
        }
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_exhibitior_negotiation_home, parent, false);
        return new NegotiationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NegotiationHolder negotiationHolder = (NegotiationHolder) holder;
        // Label and size are set on every bind, so a recycled holder shows the current language's
        // string.
        negotiationHolder.tv_order.setText(ChangeLanguageUtil.getString(R.string.text_appointment));
        negotiationHolder.tv_order.setTextSize(textSize);
    }

    
    @Override
    public int getItemCount() {
        return size;
    }

    public void setDatas(BaseRefreshBean refreshBean) {
        // The cast throws ClassCastException if another BaseRefreshBean subclass is passed. A null
        // bean leaves size unchanged.
        this.exhibitorNegotiationBean = (HomeExhibitorNegotiationBean) refreshBean;
        // getResult() must not be null when the bean is non-null. A null list keeps the previous
        // size, for example still 8 before any data.
        if (exhibitorNegotiationBean != null && exhibitorNegotiationBean.getResult().getList() != null) {
            size = exhibitorNegotiationBean.getResult().getList().size();
        }
        notifyDataSetChanged();
    }

    public void addDatas(int pageSize) {
        // Only triggers a full rebind; size and the stored bean are unchanged.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ExhibitorRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class NegotiationHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_head;
        private TextView tv_name, tv_order;
        private ImageView iv1,iv2;
        private RecyclerView rv_goods;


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


}
