/*
 * Shows a bottom dialog of a LiveDet's products with UserShopAdapter and its own layout, plus a
 * header that counts the products. The LiveDet travels through the arguments under "list".
 * initView reads it back after onCreateView has inflated and animated the view. onStart positions
 * and sizes the window. A selection comes through the adapter's child-click callback: the dialog
 * is dismissed, then the clicked row's item is posted as an "upshop" ObjEvent on the default
 * EventBus.
 */
package com.zalmerix.exhibition.view.widget;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveComPro;
import com.zalmerix.exhibition.model.bean.LiveDet;
import com.zalmerix.exhibition.model.bean.ObjEvent;
import com.zalmerix.exhibition.view.adapter.UserShopAdapter;
import com.zalmerix.exhibition.viewmodel.utils.AnimationUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BottomUserShopDialog extends DialogFragment {
    private UserShopAdapter adapter;

    public static BottomUserShopDialog newInstance(LiveDet list) {
        Bundle args = new Bundle();
        BottomUserShopDialog dialogFragment = new BottomUserShopDialog();
        args.putParcelable("list", list);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.BOTTOM;  //设置在屏幕底部显示
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Sizing matches BottomShopDialog: full width, and a height of 70 percent of the screen
        // width. A 720-pixel-wide screen gives 504 pixels.
        lp.height = (int) (dm.widthPixels * 0.7);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置window属性
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_user_shop, container, false);

        AnimationUtils.slideToUp(view);
        initView(view);
        return view;
    }

    void initView(View view) {
        LiveDet dataBean = getArguments().getParcelable("list");
        List<LiveComPro> datas = dataBean.getLiveProList();
        adapter = new UserShopAdapter();
        RecyclerView rec_shop = view.findViewById(R.id.rec_shop);
        rec_shop.setLayoutManager(new LinearLayoutManager(getContext()));
        rec_shop.setAdapter(adapter);
        adapter.setNewInstance(datas);
        TextView tv_num = view.findViewById(R.id.tv_num);
        ImageView img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener((b) -> {
            dismiss();
        });
        // The header text is built from the list size, so five products show "全部商品(5)". A null
        // list from getLiveProList would throw here, after the adapter has already been given it.
        tv_num.setText("全部商品(" + datas.size() + ")");
        // Fires for clicks on child views inside a row rather than on the whole row.
        adapter.setOnItemChildClickListener((adapter1, view1, pos) -> {
            Object dataBean1 = adapter1.getData().get(pos);


            dismiss();
            EventBus.getDefault().post(new ObjEvent("upshop", dataBean1));
        });
    }
}
