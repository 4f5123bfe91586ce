/*
 * Binds a list of feed posts into RecyclerView rows, one item layout per post. Each row shows an
 * avatar, name, text, image grid, like and comment counts and a preview of comments. Its click
 * handlers either change the row's data bean in place or pass that bean to listener interfaces the
 * host registers. Data enters through setDatas, which replaces the backing list, or addDatas,
 * which appends to it, and both redraw every row. Only one inline comment box is open at a time
 * across rows, which lastHolder tracks, and each row's "more" popup reports its choice as a
 * numeric code.
 */
package com.zalmerix.exhibition.view.adapter.messagefragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicListBean;
import com.zalmerix.exhibition.view.activity.homeactivity.DynamicDetailActivity;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DynamicListRvAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for getItemCount and binding; setDatas swaps in the list taken from the
     * response bean, so later addDatas calls append into that same list object.
     */
    private List<DynamicListBean.ListBean> dynamicListBean = new ArrayList<>();
    private OnClickLikeListener onClickLikeListener;
    private OnCommentListener onCommentListener;
    private OnMoreListener onMoreListener;
    /**
     * A new popup is built on each tap of a row's more icon; the menu click handlers dismiss
     * whichever popup was created last.
     */
    private PopupWindow morePopupWindow;
    private AppCompatActivity mContext;
    /**
     * Holder whose comment box was opened most recently, shared by all rows, so opening a box in
     * one row can first hide the box in another.
     */
    private DynamicListHolder lastHolder;
    private OnItemClickListener onItemClickListener;

    public DynamicListRvAdapter(AppCompatActivity context) {
        this.mContext = context;
        dynamicListBean = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_dynamic_rv, parent, false);
        return new DynamicListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DynamicListHolder listHolder = (DynamicListHolder) holder;
        // The click listeners below capture this position and bean as final, so they act on the
        // values current when this row was bound.
        final DynamicListBean.ListBean data = dynamicListBean.get(position);
        final String firstName = data.getFirst_name();
        final String head = data.getTouxiang();
        final String title = data.getContent();
        final int commentNum = data.getComment_num();
        final int likeNum = data.getLike_num();
        String headImg = null;
        // Avatar paths without "http" are treated as relative and prefixed with a fixed media
        // host, so "a/b.jpg" becomes that host plus "a/b.jpg", while an absolute URL is loaded
        // unchanged.
        if (!head.contains("http")) {
            headImg = "https://media.example/" + head;
        } else {
            headImg = head;
        }
        Glide.with(AppContextUtil.appContex)
                .load(headImg).error(R.mipmap.ic_sample7)
                .into(listHolder.civ_head);

        listHolder.tv_name.setText(firstName + "");
        // The title view is always hidden; the post content is shown in tv_text instead.
        listHolder.tv_title.setVisibility(View.GONE);
        // Content that is empty after trimming hides the text view entirely rather than leaving a
        // blank line.
        if (TextUtils.isEmpty(title.trim())) {
            listHolder.tv_text.setVisibility(View.GONE);
        } else {
            listHolder.tv_text.setText(title + "");
            listHolder.tv_text.setVisibility(View.VISIBLE);
        }
        listHolder.tv_num_comments.setText(commentNum + "");
        listHolder.tv_num_like.setText(likeNum + "");
        // Holders are recycled, so the open comment box and typed text are reset on every bind;
        // otherwise another post's draft could appear on this row.
        listHolder.tv_mycomments.setVisibility(View.GONE);
        listHolder.cl_comment_text.setVisibility(View.GONE);
        listHolder.et_comment_text.setText("");
        // An is_like of 1 means liked; any other value shows the unliked icon, and the like toggle
        // below writes 2 for unliked.
        if (data.getIs_like() == 1) {
            listHolder.iv_like.setImageResource(R.mipmap.ic_like_dynamic);
        } else {
            listHolder.iv_like.setImageResource(R.mipmap.ic_unlike_dynamic);
        }
        List<DynamicListBean.ListBean.ImglistBean> imgData = data.getImglist();
        // A fresh image adapter is created on every bind, with the target RecyclerView passed in
        // alongside the post's image list.
        DynamicImgGvAdapter adapterImg = new DynamicImgGvAdapter(mContext, imgData, listHolder.rv_img);
        listHolder.rv_img.setAdapter(adapterImg);
        //调整显示热门评论
        List<DynamicListBean.ListBean.CommentBean> commentData = data.getComment();
        // The preview shows only when the count is positive and the bean carries comments. The
        // "view all" link also needs more than one comment: commentNum 5 shows the link with 5 in
        // its text, while commentNum 1 shows the preview with no link.
        if (commentNum > 0 && commentData != null && commentData.size() != 0) {
            listHolder.rvComments.setVisibility(View.VISIBLE);
            if (commentNum <= 1) {
                listHolder.tv_all_comments.setVisibility(View.GONE);
            } else {
                listHolder.tv_all_comments.setText("查看全部" + commentNum + "条评论");
                listHolder.tv_all_comments.setVisibility(View.VISIBLE);
            }
        } else {
            listHolder.tv_all_comments.setVisibility(View.GONE);
            listHolder.rvComments.setVisibility(View.GONE);
        }
        // The comments adapter is replaced even when the list is hidden, so a recycled row never
        // keeps the previous post's comments.
        DynamicCommentsRvAdapter adapterComment = new DynamicCommentsRvAdapter(commentData);
        listHolder.rvComments.setAdapter(adapterComment);

        //点击评论按钮，输入框show
        listHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止上一个view没有隐藏
                if (lastHolder != null) {
                    lastHolder.cl_comment_text.setVisibility(View.GONE);
                }
                listHolder.cl_comment_text.setVisibility(View.VISIBLE);
                lastHolder = listHolder;
            }
        });

        //点击“查看全部评论”跳转到动态详情页面
        listHolder.tv_all_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到动态详情页面
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                // The detail page receives the post id under the key "fid".
                intent.putExtra("fid", data.getId());
                mContext.startActivity(intent);
            }
        });

        //点赞/取消点赞
        listHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first with type 1, so it sees the bean's state from
                // before the toggle.
                if (onClickLikeListener != null) {
                    onClickLikeListener.OnItemClick(position, 1, data);
                }
                // The bean flips between 1 and 2 and moves the count by one, so a liked post with
                // 8 likes becomes unliked with 7. The icon and count text are only set in
                // onBindViewHolder, so they show the new state the next time this row is bound.
                if (data.getIs_like() == 1) {
                    data.setIs_like(2);
                    data.setLike_num(data.getLike_num() - 1);
                    dynamicListBean.set(position, data);
                } else {
                    data.setIs_like(1);
                    data.setLike_num(data.getLike_num() + 1);
                    dynamicListBean.set(position, data);
                }

            }
        });

        //提交评论
        listHolder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no comment listener set, tapping submit does nothing and the typed text
                // stays in the box.
                if (onCommentListener != null) {

                    String content = listHolder.et_comment_text.getText().toString();
                    // Only a truly empty box is rejected with a toast and the box stays open; the
                    // text is not trimmed, so spaces alone pass.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShortToast("请输入评论内容");
                        return;
                    }
                    listHolder.cl_comment_text.setVisibility(View.GONE);
                    listHolder.et_comment_text.setText("");
                    // The count is raised before the callback, so the listener receives the bean
                    // with the new total.
                    data.setComment_num(data.getComment_num() + 1);
                    //更新数据
                    onCommentListener.OnItemClick(position, content, data);
                }
            }
        });

        //动态更多操作按钮
        listHolder.iv_more_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp(listHolder);
            }
        });

        //点击改条动态进入详情页面
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入动态详情页
                if (onItemClickListener != null) {
                    // The post id goes to the host here, whereas the "view all" link starts the
                    // detail activity directly.
                    onItemClickListener.OnItemClick(data.getId());
                }
            }
        });

    }

    /**
     * 弹出更多操作按钮
     *
     * @param holder
     */
    void showPopUp(DynamicListHolder holder) {
        morePopupWindow = new PopupWindow(AppContextUtil.appContex);
        morePopupWindow.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        morePopupWindow.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        View inflate = View.inflate(AppContextUtil.appContex, R.layout.popupwindow_dynamic_more, null);
        TextView tv_shield = inflate.findViewById(R.id.tv_shield);
        TextView tv_report = inflate.findViewById(R.id.tv_report);
        LinearLayout ll_shield = inflate.findViewById(R.id.ll_shield);
        LinearLayout ll_report = inflate.findViewById(R.id.ll_report);
        morePopupWindow.setContentView(inflate);
        morePopupWindow.setOutsideTouchable(true);
        morePopupWindow.setBackgroundDrawable(null);
        // The popup opens below the more icon, shifted 10dp left and 10dp down, with both offsets
        // converted to pixels.
        morePopupWindow.showAsDropDown(holder.iv_more_list, -(int) Utils.dp2px(10), (int) Utils.dp2px(10));

        ll_shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreListener != null) {
                    // The popup is dismissed only when a listener is set. Code 1 is sent for the
                    // shield entry and code 2 for the report entry, and neither carries which post
                    // was tapped.
                    morePopupWindow.dismiss();
                    onMoreListener.OnItemClick(1);
                }
            }
        });

        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreListener != null) {
                    morePopupWindow.dismiss();
                    onMoreListener.OnItemClick(2);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dynamicListBean.size();
    }

    //设置数据
    public void setDatas(DynamicListBean data) {
        // The adapter keeps the list reference from the bean instead of copying its items.
        dynamicListBean = data.getList();
        notifyDataSetChanged();
    }

    //添加数据
    public void addDatas(DynamicListBean data) {
        // New items are appended and then every row is redrawn, not only the added range.
        dynamicListBean.addAll(data.getList());
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding can reuse them without
     * further lookups.
     */
    class DynamicListHolder extends RecyclerView.ViewHolder {
        private ImageView civ_head;
        private RecyclerView rv_img;
        private ImageView iv_more_list;
        private RecyclerView rvComments;
        private LinearLayout ll_comment;
        private ConstraintLayout cl_comment_text;
        private LinearLayout ll_like;
        private ImageView iv_like;
        private TextView tv_zan;
        private TextView tv_name;
        private TextView tv_title;
        private TextView tv_text;
        private TextView tv_date;
        private TextView tv_mycomments;
        private TextView tv_num_like;
        private TextView tv_num_comments;
        private TextView tv_all_comments;
        private EditText et_comment_text;
        private TextView tv_submit;

        public DynamicListHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            rv_img = itemView.findViewById(R.id.rv_img);
            iv_more_list = itemView.findViewById(R.id.iv_more_list);
            rvComments = itemView.findViewById(R.id.rv_comments);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            cl_comment_text = itemView.findViewById(R.id.cl_comment_text);
            ll_like = itemView.findViewById(R.id.ll_like);
            iv_like = itemView.findViewById(R.id.iv_like);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_mycomments = itemView.findViewById(R.id.tv_mycomments);
            tv_num_like = itemView.findViewById(R.id.tv_num_like);
            tv_num_comments = itemView.findViewById(R.id.tv_num_comments);
            tv_all_comments = itemView.findViewById(R.id.tv_all_comments);
            et_comment_text = itemView.findViewById(R.id.et_comment_text);
            tv_submit = itemView.findViewById(R.id.tv_submit);

        }
    }

    /**
     * 回调
     */
    public interface OnClickLikeListener {
        /**
         * This adapter always passes 1 as type, together with the bean in its state before the
         * like is toggled.
         */
        void OnItemClick(int position, int type, DynamicListBean.ListBean dynamicListBean);
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.onClickLikeListener = onClickLikeListener;
    }

    public interface OnCommentListener {
        /**
         * The comment is the raw text from the input box, and the bean's comment count has already
         * been incremented.
         */
        void OnItemClick(int position, String comment, DynamicListBean.ListBean dynamicListBean);
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public interface OnMoreListener {
        /**
         * Receives 1 for the shield entry or 2 for the report entry, with no position or post
         * attached.
         */
        void OnItemClick(int type);
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the id of the tapped post as stored in its bean.
         */
        void OnItemClick(String dynamicId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
