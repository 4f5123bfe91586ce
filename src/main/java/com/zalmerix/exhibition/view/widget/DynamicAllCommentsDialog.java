/*
 * Shows a bottom-anchored, nearly full-height dialog with one comment and its replies, for the
 * comment id cid. When the view is created, the layout is bound, the reply adapter is built and a
 * dialog-scoped DynamicFrgViewModel is asked for the reply list. The commentReplyList observer
 * stores each result in data and redraws the header and the list. Like taps on the header or on a
 * reply row go back through the same view model, and the clickReplyLike observer then updates the
 * header or redraws the tapped row. An optional OnDialogListener receives 0 after show and 1 in
 * onDestroy.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickReplyBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentReplybean;
import com.zalmerix.exhibition.view.adapter.messagefragment.DialogAllCommentsRvAdapter;
import com.zalmerix.exhibition.viewmodel.DynamicFrgViewModel;
import com.zalmerix.exhibition.viewmodel.utils.AnimationUtils;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicAllCommentsDialog extends DialogFragment {
    /**
     * Host Activity, used for the screen metrics and as the adapter's AppCompatActivity. onAttach
     * replaces it, so the value is present even after the system recreates the dialog.
     */
    private Activity context;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_more_list)
    ImageView ivMoreList;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_num_like)
    TextView tvNumLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.flag_all)
    TextView flagAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private Unbinder unbinder;
    private DynamicFrgViewModel dynamicFrgViewModel;
    private String cid;
    private DialogAllCommentsRvAdapter dialogAllCommentsRvAdapter;
    /**
     * Latest comment with its replies from the view model. It stays null until the first result
     * arrives, which is why the header like tap checks it first.
     */
    private CommentReplybean data;

    public DynamicAllCommentsDialog() {
    }

    /**
     * The cid is also kept in the arguments Bundle, so a dialog recreated by the system through
     * the no-argument constructor takes it and its Activity back in onAttach.
     */
    public DynamicAllCommentsDialog(Activity context, String cid) {
        this.context = context;
        this.cid = cid;
        Bundle args = new Bundle();
        args.putString("cid", cid);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireArguments throws when no arguments were set, so an instance built with the empty
        // constructor needs a Bundle holding "cid" before it is attached.
        this.context = requireActivity();
        cid = requireArguments().getString("cid");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        int statusBarHeight = Utils.getStatusBarHeight(context);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Height is the real screen height less the status bar and dp2px(20). On a 2400 px screen
        // with an 80 px status bar, and dp2px(20) giving 60, the window is 2260 px tall and full
        // width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels - statusBarHeight - Utils.dp2px(20)));
        window.setAttributes(params);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before the dialog receives its content, which requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_allcomments_dynamic, container, false);
        // Binding must come first because initView and initEvents use the bound fields. initEvents
        // also uses the adapter built in initView, so those two calls cannot swap.
        unbinder = ButterKnife.bind(this, view);
        AnimationUtils.slideToUp(view);
        initView(view);
        initEvents(view);
        return view;
    }

    private void initView(View view) {
        dialogAllCommentsRvAdapter = new DialogAllCommentsRvAdapter(((AppCompatActivity) context));
        rvList.setAdapter(dialogAllCommentsRvAdapter);
        // ViewModelProvider(this) gives a view model owned by this dialog, so its LiveData carries
        // only this dialog's requests. The observers use the view lifecycle, so they stop at
        // onDestroyView, before unbind clears the views.
        dynamicFrgViewModel = new ViewModelProvider(this).get(DynamicFrgViewModel.class);
        dynamicFrgViewModel.commentReplyList.observe(getViewLifecycleOwner(), new Observer<CommentReplybean>() {
            @Override
            public void onChanged(CommentReplybean commentReplybean) {
                data = commentReplybean;
                setDatas();
            }
        });
        dynamicFrgViewModel.clickReplyLike.observe(getViewLifecycleOwner(), new Observer<ClickReplyBean>() {
            @Override
            public void onChanged(ClickReplyBean clickReplyBean) {
                if (clickReplyBean != null) {
                    // -1 is the position that the llLike tap sends for the top comment, and that
                    // tap is sent only once data is set. Any other value is a row index from the
                    // adapter's callback.
                    if (clickReplyBean.getPosition() == -1) {
                        int num = clickReplyBean.getNum();
                        int is_like = data.getIs_like();
                        // The flip uses the old value: liked (1) becomes 2 and shows the unlike
                        // icon, and any other value becomes 1 and shows the like icon. The count
                        // shown is the num returned in the reply, not one computed here.
                        data.setIs_like((is_like == 1) ? 2 : 1);
                        tvNumLike.setText("" + num);
                        if (is_like == 1) {
                            ivLike.setImageResource(R.mipmap.ic_unlike_dynamic);
                        } else {
                            ivLike.setImageResource(R.mipmap.ic_like_dynamic);
                        }
                    } else {
                        // This only redraws the row. The observer changes no child data, so the
                        // row shows whatever the adapter's item already holds.
                        dialogAllCommentsRvAdapter.notifyItemChanged(clickReplyBean.getPosition());
                    }
                    // Concatenating with "" shows the text "null" when the reply carries no
                    // message.
                    ToastUtils.showShortToast("" + clickReplyBean.getMsg());
                }
            }
        });
        dynamicFrgViewModel.getCommentsReplyList(cid);
    }

    private void initEvents(View view) {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    dynamicFrgViewModel.clickReplyLike(-1, data.getId());
                }
            }
        });
        dialogAllCommentsRvAdapter.setOnClickLikeListener(new DialogAllCommentsRvAdapter.OnClickLikeListener() {
            @Override
            public void OnItemClick(int position, int id, CommentReplybean.ChildrenBean childreBean) {
                // Only id 1 sends a like request; the adapter's other ids are ignored here.
                if (id == 1) {
                    dynamicFrgViewModel.clickReplyLike(position, childreBean.getId());
                }
            }
        });
    }

    private void setDatas() {
        if (data == null)
            return;
        // The title shows the reply count followed by a fixed suffix. flagAll below depends on the
        // same count.
        tvTitle.setText(data.getComment_count() + "条回复");
        Glide.with(AppContextUtil.appContex).load(data.getUser_touxiang()).error(R.mipmap.ic_sample7).into(civHead);
        tvName.setText("" + data.getFirst_name());
        tvText.setText("" + data.getContent());
        tvDate.setText("" + data.getAdd_time());
        tvNumLike.setText("" + data.getLike_num());
        // Here 1 counts as liked and any other value shows the unlike icon, which matches the
        // toggle in the clickReplyLike observer.
        if (data.getIs_like() == 1) {
            ivLike.setImageResource(R.mipmap.ic_like_dynamic);
        } else {
            ivLike.setImageResource(R.mipmap.ic_unlike_dynamic);
        }
        flagAll.setVisibility((data.getComment_count() > 0) ? View.VISIBLE : View.GONE);
        List<CommentReplybean.ChildrenBean> children = data.getChildren();
        // Null children leave the adapter's previous rows in place.
        if (children == null)
            return;
        dialogAllCommentsRvAdapter.setDatas(children);
    }

    private OnDialogListener onDialogListener;

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // The listener must be set before show for state 0 to arrive. The call fires right after
        // the show transaction is requested, not when the view appears.
        if (onDialogListener != null) {
            onDialogListener.OnItemClick(0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This fires on any destroy, including when the host is torn down, not only after dismiss.
        if (onDialogListener != null) {
            onDialogListener.OnItemClick(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound view field and throws if called a second time, so there must
        // be one bind per created view.
        unbinder.unbind();
    }

    public interface OnDialogListener {
        //状态0 展示 状态1 销毁
        void OnItemClick(int state);
    }
}
