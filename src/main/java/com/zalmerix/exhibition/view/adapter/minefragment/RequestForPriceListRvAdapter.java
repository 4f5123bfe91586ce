/*
 * Lists the user's price requests. Each row shows the goods name, update time, quantity and
 * category, plus a description tag that is shown only when the description is non-empty. setDatas
 * replaces the backing list, using a new empty list when the result or its list is null; addDatas
 * appends a further page to that list and ignores null input. Both refresh every row.
 */
package com.zalmerix.exhibition.view.adapter.minefragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.RequestForPriceListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class RequestForPriceListRvAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the list shows no rows until setDatas is called.
     */
    private List<RequestForPriceListBean.ResultBean.ListBean> data = new ArrayList<>();
    private int isOpen = -1;
    private OnItemClickListener onItemClickListener;

    public RequestForPriceListRvAdapter(int flag) {


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row root keeps its layout params.
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_requestforpircelist_mine, parent,false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        // The other fields are prefixed with "" so they pass through String concatenation. tv_type
        // gets cat_name directly, so a null category leaves that view empty.
        RequestForPriceListBean.ResultBean.ListBean listBean = data.get(position);
        String name = listBean.getGoods_name();
        String cat_name = listBean.getCat_name();
        String update_time = listBean.getUpdate_time();
        String number = listBean.getGoods_num();
        String goods_desc = listBean.getGoods_desc();
        holder1.tv_name.setText("" + name);
        holder1.tv_time.setText("" + update_time);
        holder1.tv_num.setText("" + number);
        // The tag shows goods_desc and is hidden when the description is empty.
        holder1.tv_flag3.setVisibility(TextUtils.isEmpty(goods_desc)?View.GONE:View.VISIBLE);
        holder1.tv_flag3.setText("" + goods_desc);
        holder1.tv_type.setText(cat_name);



    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although setDatas never stores null.
        if (data==null){
            return 0;
        }else {
            return data.size();
        }

    }

    public void setDatas(RequestForPriceListBean.ResultBean data) {
        // A null result or list resets the rows to a new empty list rather than keeping the old
        // one, so addDatas always has a list to append to.
        if (data ==null||data.getList()==null){
            this.data=new ArrayList<>();
            notifyDataSetChanged();
        }else {
            // The result's list is adopted by reference, so addDatas appends into that same list
            // object.
            this.data = data.getList();
            notifyDataSetChanged();
        }

    }

    /**
     * Ignores a null data or list, and mutates the list that setDatas adopted.
     */
    public void addDatas(RequestForPriceListBean.ResultBean data) {
        if (data == null || data.getList() == null) {
            return;
        }
        List<RequestForPriceListBean.ResultBean.ListBean> list = data.getList();
        // Appends in order after the current rows. For example, 10 existing rows plus a page of 10
        // gives 20 rows.
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the five text views of a row when the holder is created.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        private TextView tv_name;
        private TextView tv_num;
        private TextView tv_time;
        private TextView tv_type;
        private TextView tv_flag3;


        public MyHolder(View inflate) {
            super(inflate);

            tv_name = inflate.findViewById(R.id.tv_name);
            tv_num = inflate.findViewById(R.id.tv_num);
            tv_time = inflate.findViewById(R.id.tv_time);
            tv_type = inflate.findViewById(R.id.tv_type);
            tv_flag3 = inflate.findViewById(R.id.tv_flag3);


        }
    }

    /**
     * Callback type carrying an id and a page string, stored through setOnItemClickListener.
     */
    public interface OnItemClickListener{
        void OnItemClick(String id,String page);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
