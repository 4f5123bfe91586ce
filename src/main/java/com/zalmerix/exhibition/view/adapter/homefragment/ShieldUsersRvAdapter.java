/*
 * Binds a list of user entries into rows that show a first name, an avatar loaded through Glide
 * and an action button. setDatas replaces the backing list and addDatas appends a further page,
 * and each is followed by a full rebind. The row count is always the size of the backing list.
 * Pressing a row's button hands that entry's id and the action "cancel" to the listener registered
 * through setOnItemClickListener.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.ShieldUsersListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShieldUsersRvAdapter extends RecyclerView.Adapter {

    private int isOpen = -1;

    private OnItemClickListener onItemClickListener;//接口回调点击事件
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives; setDatas then points this
     * field at the list returned by the bean.
     */
    private List<ShieldUsersListBean.ResultBean.ListBean> data = new ArrayList<>();

    public ShieldUsersRvAdapter(int itemCount) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_shield_userslist, parent, false);
        RecyclerView.ViewHolder holder = new FansHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        FansHolder fansHolder = (FansHolder) holder;

        // position indexes straight into data, which holds exactly getItemCount entries, so
        // RecyclerView only asks for indices inside it.
        ShieldUsersListBean.ResultBean.ListBean listBean = data.get(position);
        String first_name = listBean.getFirst_name();
        final String id = listBean.getId();

        String icon = listBean.getIcon();
        // An icon with no "http" anywhere in it is taken as a relative path and prefixed with the
        // CDN base. For example, "avatar/7.png" becomes the base followed by "avatar/7.png", while
        // a full URL passes through unchanged.
        if (!icon.contains("http")) {
            icon = "https://cdn.example/" + icon;
        }

        // Concatenating with an empty string turns a null first name into the text "null" instead
        // of passing null to setText.
        fansHolder.tv_name.setText("" + first_name);
        // If the load fails, Glide shows the bundled placeholder in the avatar instead.
        Glide.with(AppContextUtil.appContex)
                .load(icon).error(R.mipmap.ic_sample7)
                .into(fansHolder.civ_head);



        // The listener is set again on every bind, so a reused holder reports the id captured for
        // its current entry, not the one it showed before.
        fansHolder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(id,"cancel");
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /***
     * 第一次加载置换数据
     * @param resultBean
     */
    public void setDatas(ShieldUsersListBean.ResultBean resultBean) {

        this.data = resultBean.getList();
        notifyDataSetChanged();

    }

    /**
     * 加载更多添加数据
     * @param resultBean
     */
    public void addDatas(ShieldUsersListBean.ResultBean resultBean) {
        List<ShieldUsersListBean.ResultBean.ListBean> list = resultBean.getList();
        // Appends to whatever list data currently references, then rebinds every row instead of
        // notifying only the inserted range.
        data.addAll(list);
        notifyDataSetChanged();
    }

    /****************************************
     * 点击事件定义
     ****************************************/

    public interface OnItemClickListener {
        void OnItemClick(String id,String action);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /********************
     * holder
     *********************/

    class FansHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_guanzhu;
        private final CircleImageView civ_head;

        public FansHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_guanzhu = itemView.findViewById(R.id.tv_guanzhu);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }
}
