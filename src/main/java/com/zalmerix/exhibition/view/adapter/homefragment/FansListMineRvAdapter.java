/*
 * Lists fans with an avatar, a first name and a follow button whose text, color and background
 * depend on each fan's is_follow value. setDatas replaces the rows from a FansListBean.ResultBean
 * and addDatas appends a page, and both rebind everything. Tapping the button sends the fan's
 * user_id and an action string to the OnItemClickListener.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.FansListBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FansListMineRvAdapter extends RecyclerView.Adapter {
    private List<FansListBean.ResultBean.ListBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int isOpen = -1;

    public FansListMineRvAdapter(int showType) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_fanslist_mine, parent, false);
        return new FansHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FansHolder myHolder = (FansHolder) holder;
        // is_follow is read once here and captured as final, so the click handler reports the
        // value from bind time.
        final FansListBean.ResultBean.ListBean listBean = data.get(position);
        final int is_follow = listBean.getIs_follow();
        String touxiang = listBean.getTouxiang();
        String name = listBean.getFirst_name();
        // A relative avatar path gets the server base prepended, while a path that already
        // contains "http" is used as it is. For example, "img/a.png" becomes the base followed by
        // "img/a.png".
        String top = "https://app-server.example/";
        String pathTouxiang = touxiang;
        if (!pathTouxiang.contains("http")) {
            pathTouxiang = top + touxiang;
        }
        myHolder.tv_name.setText(name + "");
        Glide.with(AppContextUtil.appContex).load(pathTouxiang).error(R.mipmap.ic_sample7).into(myHolder.civ_head);
        // An is_follow of 1 shows the orange follow style. Any other value shows the gray
        // mutual-follow style.
        if (is_follow == 1) {
            myHolder.tv_guanzhu.setText("+ 关注");
            myHolder.tv_guanzhu.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.orange_FD6900));
            myHolder.tv_guanzhu.setBackground(AppContextUtil.appContex.getResources().getDrawable(R.drawable.bg_orange_fanslist));
        } else {
            myHolder.tv_guanzhu.setText("互相关注");
            myHolder.tv_guanzhu.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.gray_999999));
            myHolder.tv_guanzhu.setBackground(AppContextUtil.appContex.getResources().getDrawable(R.drawable.bg_gray_fanslist));

        }
        myHolder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The action comes from the bind-time flag: 1 maps to "add" and anything else
                    // maps to "cancel".
                    onItemClickListener.OnItemClick(listBean.getUser_id(), is_follow == 1 ? "add" : "cancel");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Assumes data is non-null, which setDatas ensures for a null result but not for a result
        // whose list is null.
        return data.size();
    }


    /**
     * A null result clears the rows to a new empty list rather than null, so getItemCount can
     * still call size(). Otherwise the adapter takes the bean's own list object.
     */
    public void setDatas(FansListBean.ResultBean resultBean) {
        if (resultBean == null) {
            data = new ArrayList();
            notifyDataSetChanged();
        } else {
            data = resultBean.getList();
            notifyDataSetChanged();
        }

    }

    /**
     * A null result only rebinds. Otherwise the page's list is appended to the current rows, so 20
     * rows plus a page of 20 gives 40.
     */
    public void addDatas(FansListBean.ResultBean resultBean) {
        if (resultBean == null) {
            notifyDataSetChanged();
        } else {
            List<FansListBean.ResultBean.ListBean> list = resultBean.getList();
            data.addAll(list);
            notifyDataSetChanged();
        }

    }

    class FansHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_guanzhu;
        private CircleImageView civ_head;

        public FansHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_guanzhu = itemView.findViewById(R.id.tv_guanzhu);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * id is the fan's user_id, and is_follow carries the action string "add" or "cancel" rather
     * than the raw flag.
     */
    public interface OnItemClickListener {
        void OnItemClick(String id, String is_follow);
    }
}
