/*
 * Binds reply beans to rows showing an avatar, name, text, date, like count and like icon. A tap
 * on like calls the listener before the bean is changed. The bean is then flipped in place, and
 * nothing is notified. is_like 1 means liked and the adapter writes 2 for unliked, while any value
 * other than 1 shows as unliked. setDatas swaps in the caller's list and redraws every row.
 */
package com.zalmerix.exhibition.view.adapter.messagefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentReplybean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies to one comment in the all-comments dialog. A tap on a reply's like tells the
 * listener (type 1) with the reply as it was, then flips the reply's like state and count; the
 * host redraws the row when the server answers.
 */
public class DialogAllCommentsRvAdapter extends RecyclerView.Adapter {
    private final AppCompatActivity mContext;
    /**
     * Starts as an empty list so getItemCount works before setDatas is called.
     */
    private List<CommentReplybean.ChildrenBean> data = new ArrayList<>();
    private OnClickLikeListener onClickLikeListener;

    public DialogAllCommentsRvAdapter(AppCompatActivity context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_reply_allcomments, parent, false);
        return new ReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReplyHolder replyHolder = (ReplyHolder) holder;
        final CommentReplybean.ChildrenBean childrenBean = data.get(position);
        // The count is captured at bind time for the label only. The click handler reads the
        // bean's current count, so each tap toggles from the latest value.
        final int like_num = childrenBean.getLike_num();
        // Loading is tied to the activity given to the constructor, and the sample avatar replaces
        // any image that fails to load.
        Glide.with(mContext).load(childrenBean.getUser_touxiang())
                .error(R.mipmap.ic_sample7)
                .into(replyHolder.civ_head);
        // Concatenating with "" shows null fields as the text "null".
        replyHolder.tv_name.setText("" + childrenBean.getFirst_name());
        replyHolder.tv_text.setText("" + childrenBean.getContent());
        replyHolder.tv_date.setText("" + childrenBean.getAdd_time());
        replyHolder.tv_num_like.setText("" + like_num);
        replyHolder.iv_like.setImageResource(childrenBean.getIs_like() == 1 ? R.mipmap.ic_like_dynamic : R.mipmap.ic_unlike_dynamic);
        replyHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLikeListener != null) {
                    // This runs before the flip below, so fields read during this call are the old
                    // ones. For example, a liked reply with 5 likes is reported with is_like 1 and
                    // 5, then becomes is_like 2 with 4.
                    onClickLikeListener.OnItemClick(position, 1, childrenBean);
                }
                // Only the bean changes here. The icon and count on screen stay as bound until the
                // row is rebound.
                if (childrenBean.getIs_like() == 1) {
                    childrenBean.setIs_like(2);
                    childrenBean.setLike_num(childrenBean.getLike_num() - 1);
                } else {
                    childrenBean.setIs_like(1);
                    childrenBean.setLike_num(childrenBean.getLike_num() + 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setDatas(List<CommentReplybean.ChildrenBean> data) {
        // The caller's list is used as is, with no copy. A null list would make getItemCount
        // throw.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.onClickLikeListener = onClickLikeListener;
    }

    public interface OnClickLikeListener {
        /**
         * type is 1 for the like button.
         */
        void OnItemClick(int position, int type, CommentReplybean.ChildrenBean item);
    }

    class ReplyHolder extends RecyclerView.ViewHolder {
        private final CircleImageView civ_head;
        private final TextView tv_name;
        private final TextView tv_text;
        private final TextView tv_date;
        private final LinearLayout ll_like;
        private final ImageView iv_like;
        private final TextView tv_num_like;

        public ReplyHolder(View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_like = itemView.findViewById(R.id.ll_like);
            iv_like = itemView.findViewById(R.id.iv_like);
            tv_num_like = itemView.findViewById(R.id.tv_num_like);
        }
    }
}
