/*
 * Lists collected products with a checkbox each and tracks the selection in checkMap, which maps
 * row position to goods id. A tap on the checkbox or anywhere on the row updates checkMap and
 * hands the whole map to the listener. checkAll replaces the selection in bulk, and each bind
 * restores the checkbox from the map so recycled rows show the right state. setDatas clears the
 * selection, while addDatas keeps it because appended rows do not move earlier positions.
 */
package com.zalmerix.exhibition.view.adapter.minefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.CollectProductListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CollectProductListRvAdapter  extends RecyclerView.Adapter{
    private int isOpen=-1;
    private List<CollectProductListBean.ResultBean.ListBean> data=new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * TreeMap keeps positions in ascending order, so a listener walking it sees goods ids in list
     * order, e.g. {0: id0, 2: id2} when rows 0 and 2 are picked.
     */
    private TreeMap<Integer,String> checkMap=new TreeMap<>();
    public CollectProductListRvAdapter(int size) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_collectproduct_mine, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder=(MyHolder)holder;
        CollectProductListBean.ResultBean.ListBean listBean = data.get(position);
        final String goodsId = listBean.getGoods_id();
        String goods_name = listBean.getGoods_name();
        String img_url = listBean.getImg_url();
        String shop_price = listBean.getShop_price();
        myHolder.tv_name.setText(""+goods_name);
        myHolder.tv_price.setText(""+shop_price);
        Glide.with(AppContextUtil.appContex)
                .load(img_url)
                .error(R.mipmap.ic_sample6)
                .into(myHolder.iv_image);
        // A recycled holder carries the checkbox state of the row it showed before, so the state
        // is reset here from the map.
        myHolder.cb.setChecked(checkMap.containsKey(position));
        // A CheckBox flips its own state before its click listener runs, so isChecked already
        // gives the new state here.
        myHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myHolder.cb.isChecked()) {
                    checkMap.put(position,goodsId);
                }
                else {
                    checkMap.remove(position);
                }
                if (onItemClickListener!=null) {
                    onItemClickListener.OnItemClick(checkMap);
                }
            }
        });
        // The row tap reads the state before flipping it, so the map update below uses the negated
        // old value.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked=myHolder.cb.isChecked();
                myHolder.cb.setChecked(!checked);
                if (!checked) {
                    checkMap.put(position,goodsId);
                }
                else {
                    checkMap.remove(position);
                }
                if (onItemClickListener!=null) {
                    onItemClickListener.OnItemClick(checkMap);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears the map, then, if checkAll is true, fills it with every position from 0 to size-1;
     * e.g. 3 rows give {0, 1, 2}, and false leaves it empty. The returned map is the adapter's
     * own, so later taps change it too.
     */
    public TreeMap<Integer,String> checkAll(boolean checkAll){
        checkMap.clear();
        if (checkAll) {
            for (int i = 0; i < data.size(); i++) {
                checkMap.put(i,data.get(i).getGoods_id());
            }
        }
        notifyDataSetChanged();
        return checkMap;
    }

    public void setDatas(CollectProductListBean.ResultBean collectList) {
        // The selection keys are positions and are cleared here, because after new data they may
        // point at different goods.
        checkMap.clear();
        data = collectList.getList();
        notifyDataSetChanged();
    }

    public void addDatas(CollectProductListBean.ResultBean collectList) {
        List<CollectProductListBean.ResultBean.ListBean> list = collectList.getList();
        data.addAll(list);
        notifyDataSetChanged();
    }

    //item点击事件的接口
    public interface OnItemClickListener{
        void OnItemClick(TreeMap<Integer, String> checkMap);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener){
        this.onItemClickListener=OnItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private TextView tv_name,tv_price;
        private ImageView iv_image;
        private CheckBox cb;
        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            cb = (CheckBox) itemView.findViewById(R.id.cb);
        }
    }
}
