/*
 * Binds each comment of a dynamic's detail into a row showing the avatar, name, text, date, like
 * count and state, a comment-count link, an inline reply box and a more menu. The rows come from
 * the comment list handed to setDatas; until then the list is empty and nothing is shown. User
 * actions are passed to listeners the host registers through the four setters: like taps,
 * submitted replies, row taps carrying the comment id, and the shield or report choice from a
 * popup. A like tap also flips the bean's like flag and count in place, so the row shows the new
 * state the next time it is bound.
 */
package com.zalmerix.exhibition.view.adapter.messagefragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicDetailBean;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailRvAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; it starts empty so getItemCount returns 0 before setDatas, and setDatas
     * replaces it with the bean's own comment list object.
     */
    private List<DynamicDetailBean.CommentListBean> dynamicListBean=new ArrayList<>();
    private AppCompatActivity mContext;
    private DynamicListHolder lastHolder;
    private OnCommentListener onCommentListener;
    private OnClickLikeListener onClickLikeListener;
    private OnMoreListener onMoreListener;
    /**
     * Holds the popup most recently built by showPopUp; the shield and report handlers dismiss
     * whatever this field holds when they run.
     */
    private PopupWindow morePopupWindow;
    private DynamicDetailBean dynamicDetailBean;
    private OnAllCommentsListener onAllCommentsListener;

    public DynamicDetailRvAdapter(AppCompatActivity context){
        this.mContext=context;
        this.dynamicListBean =new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's root take layout params from the
        // RecyclerView without being added to it here.
        View view=LayoutInflater.from(AppContextUtil.appContex).inflate
                (R.layout.item_dynamicdetail_rv,parent,false);
        return new DynamicListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DynamicListHolder listHolder= (DynamicListHolder) holder;
        // position must lie within the current list, or get throws.
        DynamicDetailBean.CommentListBean listBean = dynamicListBean.get(position);
        String first_name = listBean.getFirst_name();
        String user_touxiang = listBean.getUser_touxiang();
        String content = listBean.getContent();
        String update_time = listBean.getUpdate_time();
        int comment_count = listBean.getComment_count();
        int like_num = listBean.getLike_num();


        // When the avatar load fails, the sample mipmap is shown instead.
        Glide.with(AppContextUtil.appContex).load(user_touxiang)
                .error(R.mipmap.ic_sample7)
                .into(listHolder.civ_head);
        // Concatenating with an empty string turns the value into text, so a null name is shown as
        // the word null.
        listHolder.tv_name.setText(""+first_name);
        // This adapter always hides the title, whatever was left on a recycled holder.
        listHolder.tv_title.setVisibility(View.GONE);
        // A null, empty or whitespace-only comment hides the text view entirely instead of showing
        // a blank line.
        if(content==null||TextUtils.isEmpty(content.trim())){
            listHolder.tv_text.setVisibility(View.GONE);
        }else {
            listHolder.tv_text.setText(""+content);
            listHolder.tv_text.setVisibility(View.VISIBLE);
        }
        listHolder.tv_date.setText(""+update_time);
        listHolder.tv_num_like.setText(""+like_num);

        // An is_like of 1 means liked; any other value shows the unliked icon.
        if (listBean.getIs_like() == 1) {
            listHolder.iv_like.setImageResource(R.mipmap.ic_like_dynamic);
        } else {
            listHolder.iv_like.setImageResource(R.mipmap.ic_unlike_dynamic);
        }
        if (comment_count > 0 && listBean != null) {
            //有评论就显示出来
            listHolder.cl_commentlist.setVisibility(View.VISIBLE);
            // With a comment_count of 1 the link stays hidden; with 3 it is shown with 3 embedded
            // in its label.
            if(comment_count<=1){
                listHolder.tv_all_comments.setVisibility(View.GONE);
            }else {
                listHolder.tv_all_comments.setText("查看全部" + comment_count + "条评论");
                listHolder.tv_all_comments.setVisibility(View.VISIBLE);
            }
        }else {
            listHolder.tv_all_comments.setVisibility(View.GONE);
            listHolder.cl_commentlist.setVisibility(View.GONE);
        }

        // The preview area reuses this same comment's name and content.
        listHolder.tv_name_comment.setText(listBean.getFirst_name());
        listHolder.tv_text_comment.setText(listBean.getContent());
        // A row tap hands the comment id to the host; nothing happens if no listener is set.
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAllCommentsListener != null) {
                    onAllCommentsListener.OnItemClick(listBean.getId());
                }
            }
        });
        listHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the toggle below and receives the same bean object, so
                // at the moment of the call its flag and count still show the pre-tap state.
                if (onClickLikeListener != null) {
                    onClickLikeListener.OnItemClick(position,1,listBean);
                }
                // Only the bean and list change here; the views are not re-bound. Example: is_like
                // 1 with 5 likes becomes is_like 2 with 4 likes.
                if (listBean.getIs_like() == 1) {
                    //已赞过----》取消赞
                    listBean.setIs_like(2);
                    listBean.setLike_num(listBean.getLike_num()-1);
                    // The same object is stored back at its position, so the list keeps the
                    // updated bean.
                    dynamicListBean.set(position,listBean);
                } else {
                    //没赞过--》点赞
                    listBean.setIs_like(1);
                    // With 7 likes this stores 8.
                    listBean.setLike_num(listBean.getLike_num()+1);
                    dynamicListBean.set(position,listBean);
                }
            }
        });
        listHolder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a comment listener the tap does nothing, not even the empty-text toast.
                if (onCommentListener != null) {
                    String commentText = listHolder.et_comment_text.getText().toString();
                    // isEmpty does not trim, so text made only of spaces passes this check and is
                    // sent.
                    if (TextUtils.isEmpty(commentText)) {
                        ToastUtils.showShortToast("请输入评论内容");
                    } else {
                        onCommentListener.OnItemClick(position, commentText,listBean);
                    }
                }
            }
        });
        //点击更多
        listHolder.iv_more_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出PopupWindow
                showPopUp(listHolder);
            }
        });



    }
    /**
     * Builds a new popup on each call and anchors it under the tapped row's more icon; the shield
     * and report choices report only a type, not which comment was tapped.
     */
    void showPopUp(DynamicListHolder holder) {
        morePopupWindow = new PopupWindow(AppContextUtil.appContex);
        morePopupWindow.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        morePopupWindow.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);


        View view = View.inflate(AppContextUtil.appContex, R.layout.popupwindow_dynamic_more, null);

        TextView tvShield = view.findViewById(R.id.tv_shield);
        TextView tvReport =view.findViewById(R.id.tv_report);
        LinearLayout llShield = view.findViewById(R.id.ll_shield);
        LinearLayout llReport = view.findViewById(R.id.ll_report);


        morePopupWindow.setContentView(view);
        //点击窗口外边窗口消失
        morePopupWindow.setOutsideTouchable(true);
        // With a null background and outside touch enabled, a tap outside the window closes it.
        morePopupWindow.setBackgroundDrawable(null);
        // The popup is shifted 10dp left and 10dp down from the icon's lower-left corner; dp2px
        // results are cast to int, dropping any fraction.
        morePopupWindow.showAsDropDown(holder.iv_more_list, -(int) Utils.dp2px(10), (int)Utils.dp2px(10));

        //点击屏蔽
        llShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal and the callback both need a listener; type 1 is shield, type 2 is
                // report.
                if (onMoreListener != null) {
                    morePopupWindow.dismiss();
                    onMoreListener.OnItemClick(1);
                }
            }
        });

        //点击举报
        llReport.setOnClickListener(new View.OnClickListener() {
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

    /**
     * bean and its comment list must be non-null, since getItemCount later calls size on that
     * list.
     */
    public void setDatas(DynamicDetailBean bean){
        this.dynamicDetailBean=bean;
        this.dynamicListBean=bean.getCommentList();
        notifyDataSetChanged();
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.onClickLikeListener = onClickLikeListener;
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    public void setOnAllCommentsListener(OnAllCommentsListener onAllCommentsListener) {
        this.onAllCommentsListener = onAllCommentsListener;
    }

    /**
     * Looks up each child view once per holder so binds only set values on cached references.
     */
    class DynamicListHolder extends RecyclerView.ViewHolder {
        private ImageView civ_head;
        private ImageView iv_more_list;
        private TextView tv_name_comment;
        private TextView tv_text_comment;

        private LinearLayout ll_comment;
        private LinearLayout ll_like;
        private ImageView iv_like;
        private TextView tv_zan;

        private TextView tv_name;
        private TextView tv_title;
        private TextView tv_text;
        private TextView tv_date;
        private TextView tv_num_like;
        private TextView tv_all_comments;
        private EditText et_comment_text;
        private TextView tv_submit;
        private TextView tv_mycomments;
        private TextView tv_num_comments;
        private ConstraintLayout cl_commentlist;

        public DynamicListHolder(View itemView) {
            super(itemView);
            civ_head= itemView.findViewById(R.id.civ_head);
            iv_more_list = itemView.findViewById(R.id.iv_more_list);
            tv_name_comment = itemView.findViewById(R.id.tv_name_comment);
            tv_text_comment = itemView.findViewById(R.id.tv_text_comment);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            cl_commentlist=itemView.findViewById(R.id.cl_commentlist);
            ll_like = itemView.findViewById(R.id.ll_like);
            iv_like = itemView.findViewById(R.id.iv_like);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_num_like = itemView.findViewById(R.id.tv_num_like);
            tv_all_comments = itemView.findViewById(R.id.tv_all_comments);
            et_comment_text = itemView.findViewById(R.id.et_comment_text);
            tv_submit = itemView.findViewById(R.id.tv_submit);
        }
    }

    public interface OnCommentListener {
        void OnItemClick(int position, String commentText, DynamicDetailBean.CommentListBean item);
    }

    /**
     * In this adapter type is always 1 and the bean still holds its pre-tap like state.
     */
    public interface OnClickLikeListener {
        void OnItemClick(int position, int type, DynamicDetailBean.CommentListBean item);
    }
    /**
     * Receives 1 for shield and 2 for report.
     */
    public interface OnMoreListener {
        void OnItemClick(int type);
    }
    public interface OnAllCommentsListener {
        void OnItemClick(String id);
    }
}
