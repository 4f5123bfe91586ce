/*
 * Binds a feed of the user's own dynamic posts. setDatas adopts the list from a MyDynamicListBean
 * by reference and addDatas appends to the current list; both redraw every row. For each row,
 * onBindViewHolder fills the avatar, name and text, hides the like, comment and my-comments
 * controls, and builds new nested adapters for the image grid and the comment list. Clicks are
 * routed to listeners registered through setters: a submitted comment goes to OnCommentListener,
 * the two entries of the more popup go to OnMoreListener, and a row click sends the post id to
 * OnItemClickListener. The lastHolder field is shared across rows, so opening one comment box
 * hides the box opened before it.
 */
package com.zalmerix.exhibition.view.adapter.minefragment;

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
import com.zalmerix.exhibition.model.bean.minefragment.MyDynamicListBean;
import com.zalmerix.exhibition.view.activity.homeactivity.DynamicDetailActivity;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MineDynamicListRvAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before the first setDatas. The constructor assigns
     * another empty list.
     */
    private List<MyDynamicListBean.ListBean> dynamicListBean = new ArrayList<>();
    private OnClickLikeListener onClickLikeListener;
    private OnCommentListener onCommentListener;
    /**
     * Row whose comment box was opened most recently. Opening a box in any row hides this one
     * first.
     */
    private DynamicListHolder lastHolder;
    private OnMoreListener onMoreListener;
    /**
     * Recreated on each showPopUp call. The two entry handlers dismiss whatever popup this field
     * holds when they run.
     */
    private PopupWindow morePopupWindow;
    private AppCompatActivity mContext;
    private OnItemClickListener onItemClickListener;

    public MineDynamicListRvAdapter(AppCompatActivity context) {
        mContext = context;
        dynamicListBean = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row root keeps layout params
        // resolved for the RecyclerView.
        View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_dynamic_rv, parent, false);
        DynamicListHolder dynamicListHolder = new DynamicListHolder(inflate);
        return dynamicListHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DynamicListHolder listHolder = (DynamicListHolder) holder;
        MyDynamicListBean.ListBean listBean = dynamicListBean.get(position);
        String first_name = listBean.getFirst_name();
        String touxiang = listBean.getTouxiang();
        String content = listBean.getContent();


        // An avatar value that does not contain "http" is treated as a relative path and prefixed
        // with the media base URL. For example, "a/b.jpg" becomes base + "a/b.jpg". A value
        // containing "http" anywhere is loaded as it is.
        if (!touxiang.contains("http")) {
            touxiang = "https://media.example/" + touxiang;
        }
        Glide.with(AppContextUtil.appContex)
                .load(touxiang)
                .error(R.mipmap.ic_sample7)
                .into(listHolder.civ_head);
        listHolder.tv_name.setText("" + first_name);
        listHolder.tv_title.setVisibility(View.GONE);

        // Text that is only whitespace hides the view. The else branch sets VISIBLE again because
        // a recycled holder may have been hidden by an earlier row.
        if (TextUtils.isEmpty(content.trim())) {
            listHolder.tv_text.setVisibility(View.GONE);
        } else {
            listHolder.tv_text.setText("" + content);
            listHolder.tv_text.setVisibility(View.VISIBLE);
        }



        // The like and comment bars keep their layout space (INVISIBLE), while the my-comments
        // line collapses (GONE).
        listHolder.ll_like.setVisibility(View.INVISIBLE);
        listHolder.ll_comment.setVisibility(View.INVISIBLE);
        listHolder.tv_mycomments.setVisibility(View.GONE);



        //图片
        List<MyDynamicListBean.ListBean.ImglistBean> imglist = listBean.getImglist();
        // A new image adapter is built on every bind. The row's own image RecyclerView is passed
        // in so the photo viewer opens from it.
        MineDynamicImgGvAdapter imgGvAdapter = new MineDynamicImgGvAdapter(mContext, imglist, listHolder.rv_img);

        listHolder.rv_img.setAdapter(imgGvAdapter);

        List<MyDynamicListBean.ListBean.CommentBean> commentdata = listBean.getComment();
        // The comment list is rebuilt on every bind from this post's comments.
        MineDynamicCommentsRvAdapter mineDynamicCommentsRvAdapter = new MineDynamicCommentsRvAdapter(commentdata);
        listHolder.rvComments.setAdapter(mineDynamicCommentsRvAdapter);

        listHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Hides the box in the previously opened row before showing this one, then records
                // this row as the latest.
                if (lastHolder != null) {
                    lastHolder.cl_comment_text.setVisibility(View.GONE);
                }
                listHolder.cl_comment_text.setVisibility(View.VISIBLE);
                lastHolder = listHolder;
            }
        });
        listHolder.tv_all_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens the post's detail screen, passing the post id under the extra key "fid".
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                intent.putExtra("fid", listBean.getId());
                mContext.startActivity(intent);
            }
        });

        listHolder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no comment listener set, a tap does nothing, not even the empty-text check.
                if (onCommentListener != null) {
                    String text = listHolder.et_comment_text.getText().toString();

                    // Empty input shows a short toast and keeps the box open. The text is not
                    // trimmed, so input made only of spaces passes this check.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showShortToast("请输入评论内容");

                        return;
                    }


                    // The box is hidden before the callback runs. The typed text stays in the
                    // EditText.
                    listHolder.cl_comment_text.setVisibility(View.GONE);
                    // position is the value captured when this row was bound.
                    onCommentListener.OnItemClick(position, text, listBean);
                }
            }
        });

        listHolder.iv_more_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                showPopUp(listHolder);


            }
        });

        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(listBean.getId());
                }
            }
        });


    }

    /**
     * Builds and shows a new popup anchored under the row's more icon. Its two entries report 1 or
     * 2 to OnMoreListener and dismiss it.
     */
    void showPopUp(DynamicListHolder listHolder) {
        morePopupWindow = new PopupWindow(AppContextUtil.appContex);
        morePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(AppContextUtil.appContex, R.layout.popupwindow_dynamic_more, null);
        TextView tv_shield = view.findViewById(R.id.tv_shield);
        TextView tv_report = view.findViewById(R.id.tv_report);
        LinearLayout ll_shield = view.findViewById(R.id.ll_shield);
        LinearLayout ll_report = view.findViewById(R.id.ll_report);

        morePopupWindow.setContentView(view);
        morePopupWindow.setOutsideTouchable(true);
        // The popup has no background drawable, so only the inflated layout is drawn.
        morePopupWindow.setBackgroundDrawable(null);
        // Offsets are converted from dp, so the popup sits 10dp left of and 10dp below the icon's
        // bottom-left corner.
        morePopupWindow.showAsDropDown(listHolder.iv_more_list, (int) -Utils.dp2px(10), (int) Utils.dp2px(10));

        ll_shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports code 1 with no post information. Without a listener the popup stays
                // open.
                if (onMoreListener != null) {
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
                    // Reports code 2, the second popup entry.
                    onMoreListener.OnItemClick(2);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list, possible after setDatas with a bean whose getList is null, counts as zero
        // rows.
        if (dynamicListBean == null) {
            return 0;
        } else {
            return dynamicListBean.size();
        }
    }

    public void setDatas(MyDynamicListBean myDynamicListBean) {
        // The bean's list is adopted by reference, so a later addDatas appends into the bean's own
        // list.
        dynamicListBean = myDynamicListBean.getList();
        notifyDataSetChanged();
    }

    public void addDatas(MyDynamicListBean myDynamicListBean) {
        // Appends to the current list. Both the current list and getList must be non-null here.
        dynamicListBean.addAll(myDynamicListBean.getList());
        notifyDataSetChanged();
    }


    /**
     * Looks up each row view once at creation so binding can reuse the references.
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


        public DynamicListHolder(View inflate) {
            super(inflate);

            civ_head = inflate.findViewById(R.id.civ_head);
            rv_img = inflate.findViewById(R.id.rv_img);
            iv_more_list = inflate.findViewById(R.id.iv_more_list);
            rvComments = inflate.findViewById(R.id.rv_comments);
            ll_comment = inflate.findViewById(R.id.ll_comment);
            cl_comment_text = inflate.findViewById(R.id.cl_comment_text);
            ll_like = inflate.findViewById(R.id.ll_like);
            iv_like = inflate.findViewById(R.id.iv_like);
            tv_zan = inflate.findViewById(R.id.tv_zan);

            tv_name = inflate.findViewById(R.id.tv_name);
            tv_title = inflate.findViewById(R.id.tv_title);
            tv_text = inflate.findViewById(R.id.tv_text);
            tv_date = inflate.findViewById(R.id.tv_date);
            tv_mycomments = inflate.findViewById(R.id.tv_mycomments);
            tv_num_like = inflate.findViewById(R.id.tv_num_like);
            tv_num_comments = inflate.findViewById(R.id.tv_num_comments);
            tv_all_comments = inflate.findViewById(R.id.tv_all_comments);
            et_comment_text = inflate.findViewById(R.id.et_comment_text);
            tv_submit = inflate.findViewById(R.id.tv_submit);
        }
    }


    /**
     * Callback for a like action, given the position, an int value and the post bean.
     */
    public interface OnClickLikeListener {
        void OnItemClick(int position, int liile, MyDynamicListBean.ListBean dynamicListBean);
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.onClickLikeListener = onClickLikeListener;
    }

    /**
     * Receives the row position captured at bind time, the raw comment text and the post bean.
     */
    public interface OnCommentListener {
        void OnItemClick(int position, String comment, MyDynamicListBean.ListBean dynamicListBean);
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    /**
     * shieldOrReport is 1 for the first popup entry and 2 for the second.
     */
    public interface OnMoreListener {
        void OnItemClick(int shieldOrReport);
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    /**
     * Receives the post id of the tapped row.
     */
    public interface OnItemClickListener {
        void OnItemClick(String fid);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
