/*
 * Shows either followed users or followed exhibitors in one RecyclerView, switching on the
 * itemType string that the setDatas and addDatas overloads set. The same field picks the inflated
 * layout and the view type (1 or 2), and size, copied from whichever list was last loaded, sets
 * the row count. Until data is loaded no rows appear. Exhibitor rows sit inside a swipeable
 * SlidingMenu, and the adapter remembers the last opened menu so that opening another one closes
 * it. Taps leave through OnItemClickListener as an id plus an action string.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.minefragment.FollowExhibitorListBean;
import com.zalmerix.exhibition.model.bean.minefragment.FollowUserListBean;
import com.zalmerix.exhibition.view.widget.SlidingMenu;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowUserOrExhibitorRvAdapter extends RecyclerView.Adapter {
    private List<FollowUserListBean.ResultBean.ListBean> userData;
    /**
     * Stays null until the exhibitor setDatas runs, so that call must come before the exhibitor
     * addDatas.
     */
    private List<FollowExhibitorListBean.ResultBean.ListBean> exhibitorData;
    private int isOpen = -1;
    /**
     * Either "user" or "exhibitor". Any value other than "user" is treated as exhibitor in both
     * onCreateViewHolder and getItemViewType.
     */
    private String  itemType = "user";
    /**
     * Row count reported to RecyclerView. It starts at 0 and is reset to the loaded list's size by
     * every setDatas and addDatas.
     */
    private int size = 0;
    /**
     * The SlidingMenu that most recently reported itself open, kept so it can be closed when a
     * different row opens.
     */
    private SlidingMenu mOpenMenu;

    public FollowUserOrExhibitorRvAdapter(int size) {
        this.userData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from itemType rather than viewType. Because getItemViewType also
        // returns 1 or 2 from itemType, RecyclerView will not reuse a UserHolder for an exhibitor
        // row after the type switches.
        RecyclerView.ViewHolder holder = null;
        if ("user".equals(itemType)){
            View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_fanslist_mine, parent, false);
            holder = new UserHolder(view);
        }else {
            View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_exhibitor_followlist, parent, false);
            holder = new ExhibitorHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1){
            UserHolder holder1 = (UserHolder) holder;
            FollowUserListBean.ResultBean.ListBean listBean = userData.get(position);
            // Captured so the click listener below can choose the action string.
            int is_follow = listBean.getIs_follow();
            String touxiang = listBean.getTouxiang();
            String first_name = listBean.getFirst_name();
            // Relative avatar paths are resolved against the server base
            String s = "https://expo-host.example/";
            // A relative avatar path gets the server base prepended, so "upload/a.jpg" becomes
            // base + "upload/a.jpg". Any value containing "http" anywhere is used as is.
            if (!touxiang.contains("http")){
                touxiang = s + touxiang;
            }
            // String concatenation turns a null name into the text "null" instead of throwing.
            holder1.tv_name.setText(""+first_name);
            Glide.with(AppContextUtil.appContex)
                    .load(touxiang)
                    .error(R.mipmap.ic_sample7)
                    .into(holder1.civ_head);
            // Every user row gets the same fixed label and gray styling, whatever is_follow holds.
            holder1.tv_guanzhu.setText("取消关注");
            holder1.tv_guanzhu.setTextColor(AppContextUtil.appContex.getResources().getColor(R.color.gray_999999));
            holder1.tv_guanzhu.setBackground(AppContextUtil.appContex.getResources().getDrawable(R.drawable.bg_gray_fanslist));
            holder1.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        // Reports the user id with "add" when is_follow is 1 and "cancel" for any
                        // other value.
                        onItemClickListener.OnItemClick(listBean.getUser_id(),is_follow==1?"add":"cancel");
                    }
                }
            });

        }else {
            ExhibitorHolder holder1 = (ExhibitorHolder) holder;
            FollowExhibitorListBean.ResultBean.ListBean listBean = exhibitorData.get(position);
            String companyId = listBean.getId();
            String touxiang = listBean.getTouxiang();
            String first_name = listBean.getFirst_name();
            String add_time = listBean.getAdd_time();
            String rang = listBean.getRang();
            String s = "https://expo-host.example/";
            if (!touxiang.contains("http")){
                touxiang = s + touxiang;
            }
            holder1.tv_name.setText(""+first_name);
            Glide.with(AppContextUtil.appContex)
                    .load(touxiang)
                    .error(R.mipmap.ic_sample4)
                    .into(holder1.iv_head);
            holder1.tv_time.setText(""+add_time);
            holder1.tv_text.setText("主营展品: "+rang);
            // Closes any other open row first, while mOpenMenu still points at it, and only then
            // records this row as the open one.
            holder1.slidemenu.setOnItemOpenListener(new SlidingMenu.OnItemOpenListener() {
                @Override
                public void OnItemOpen(SlidingMenu mView) {
                    closeOpenMenu(mView);
                    holdOpenMenu(mView);
                }
            });
            holder1.ll_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Swipes the row shut before reporting, so it does not stay open while the
                    // caller handles the unfollow.
                    holder1.slidemenu.closeMenu();
                    if (onItemClickListener != null){
                        onItemClickListener.OnItemClick(companyId,"unfollow");
                    }
                }
            });
            // A tap on the row body, outside the swiped menu, asks the caller to open detail for
            // this exhibitor.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.OnItemClick(companyId,"detail");
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Comes from the size field rather than either list, so it follows whichever list was
        // loaded last.
        return size;
    }


    @Override
    public int getItemViewType(int position) {
        if ("user".equals(itemType)){
            return 1;
        }else {
            return 2;
        }
    }

    public void holdOpenMenu(SlidingMenu mView) {
        mOpenMenu = mView;
    }

    /**
     * Does nothing when the row that opened is already the remembered one or when the remembered
     * menu is null or closed.
     */
    public void closeOpenMenu(SlidingMenu mView) {
        if (mView == mOpenMenu) {
            return;
        }

        if (mOpenMenu != null && mOpenMenu.isOpen()) {
            mOpenMenu.closeMenu();
        }
    }

    /**
     * Replaces the user list, switches to user rows and redraws everything.
     */
    public void setDatas(FollowUserListBean.ResultBean resultBean) {
        userData = resultBean.getList();
        itemType = "user";
        size = userData.size();
        notifyDataSetChanged();
    }

    public void setDatas(FollowExhibitorListBean.ResultBean resultBean) {
        exhibitorData = resultBean.getList();
        itemType = "exhibitor";
        size = exhibitorData.size();
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the current user list, which the constructor guarantees is
     * non-null, then recounts.
     */
    public void addDatas(FollowUserListBean.ResultBean resultBean) {
        userData.addAll(resultBean.getList());
        itemType = "user";
        size = userData.size();
        notifyDataSetChanged();
    }
    /**
     * Appends to the exhibitor list loaded earlier and recounts.
     */
    public void addDatas(FollowExhibitorListBean.ResultBean resultBean) {
        exhibitorData.addAll(resultBean.getList());
        itemType = "exhibitor";
        size = exhibitorData.size();
        notifyDataSetChanged();
    }

    class UserHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_head;
        private TextView tv_name;
        private TextView tv_guanzhu;

        public UserHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_guanzhu = itemView.findViewById(R.id.tv_guanzhu);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }

    /**
     * The slidemenu view wraps the row, and ll_menu is the action area revealed when it is swiped
     * open.
     */
    class ExhibitorHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_text;
        private ImageView iv_head;
        private SlidingMenu slidemenu;
        private LinearLayout ll_menu;


        public ExhibitorHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_text = itemView.findViewById(R.id.tv_text);
            iv_head = itemView.findViewById(R.id.iv_head);
            slidemenu = itemView.findViewById(R.id.slidemenu);
            ll_menu = itemView.findViewById(R.id.ll_menu);

        }
    }

    private OnItemClickListener onItemClickListener;
    /**
     * fromtype is one of "add", "cancel", "unfollow" or "detail". id is a user id for the first
     * two and the exhibitor's id for the last two.
     */
    public interface OnItemClickListener{
        void OnItemClick(String id,String fromtype);
    }
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.onItemClickListener = OnItemClickListener;
    }
}
