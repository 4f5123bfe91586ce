/*
 * Shows browsing history rows with title, time and visit count from a list of HistoryListBean
 * entries. setDatas replaces the list and substitutes an empty one when the result or its list is
 * null; addDatas appends for paging. Both rebind all rows.
 */
package com.zalmerix.exhibition.view.adapter.minefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.HistoryListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryListRvAdapter extends RecyclerView.Adapter{
    private int isOpen=-1;
    private List<HistoryListBean.ResultBean.ListBean> data=new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public HistoryListRvAdapter(int size) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_historylist_mine, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder=(MyHolder)holder;
        // position is in range because getItemCount returns data.size().
        HistoryListBean.ResultBean.ListBean listBean = data.get(position);
        String title = listBean.getTitle();
        String time = listBean.getTime();
        String accessNum = listBean.getAccessNum();
        // Concatenating with an empty string turns each value into text, so a null field shows as
        // "null" instead of throwing.
        myHolder.tv_name.setText(""+title);
        myHolder.tv_time.setText(""+time);
        myHolder.tv_num.setText(""+accessNum);
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    public void setDatas(HistoryListBean.ResultBean historyList) {
        // A null result or null list becomes an empty list, so getItemCount and a later addDatas
        // still have a list to work on.
        if (historyList==null||historyList.getList()==null) {
            data=new ArrayList<>();
        }
        else {
            data = historyList.getList();
        }
        notifyDataSetChanged();
    }

    /**
     * historyList and its list must be non-null; addAll extends the list held since the last
     * setDatas.
     */
    public void addDatas(HistoryListBean.ResultBean historyList) {
        List<HistoryListBean.ResultBean.ListBean> list = historyList.getList();
        data.addAll(list);
        notifyDataSetChanged();
    }

    //item点击事件的接口
    public interface OnItemClickListener{
        void OnItemClick(String exhibition_id,String user_id);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener){
        this.onItemClickListener=OnItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private TextView tv_name,tv_num,tv_time;
        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
