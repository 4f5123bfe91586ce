/*
 * Shows a bottom dialog listing LiveProList items that are passed directly as a list rather than
 * wrapped in a LiveDet. newInstance puts the list in the arguments under "list". onCreateView
 * inflates the shared shop layout, animates it upward and calls initView, which reads the list
 * back into a ShopFansAdapter. onStart sets the window's position and size. Selecting a row posts
 * an "upshop" ObjEvent with that row's item on the default EventBus and then dismisses the dialog.
 */
package com.zalmerix.exhibition.view.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.zalmerix.exhibition.MyApplication;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveProList;
import com.zalmerix.exhibition.model.bean.ObjEvent;
import com.zalmerix.exhibition.view.adapter.ShopFansAdapter;
import com.zalmerix.exhibition.viewmodel.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BottomShopFansDialog extends DialogFragment {
    private ShopFansAdapter adapter;

    public static BottomShopFansDialog newInstance(List<LiveProList> list) {
        Bundle args = new Bundle();
        BottomShopFansDialog dialogFragment = new BottomShopFansDialog();
        // The cast requires the caller's list to be an ArrayList. Any other List implementation
        // throws ClassCastException here.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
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
        // Height comes from ScreenUtil's screen height rather than from the DisplayMetrics width.
        // A 2400-pixel-tall screen gives (int)(2400 * 0.7) = 1680 pixels.
        lp.height = (int) (ScreenUtil.getScreenHeight(MyApplication.getInstance()) * 0.7);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置window属性
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same layout as BottomShopDialog, so the ids rec_shop, tv_num and img_close that
        // initView looks up must exist in it.
        View view = inflater.inflate(R.layout.dialog_shop, container, false);

        AnimationUtils.slideToUp(view);
        initView(view);
        return view;
    }

    void initView(View view) {
        ArrayList<LiveProList> datas = getArguments().getParcelableArrayList("list");
        adapter = new ShopFansAdapter();
        RecyclerView rec_shop = view.findViewById(R.id.rec_shop);
        rec_shop.setLayoutManager(new LinearLayoutManager(getContext()));
        rec_shop.setAdapter(adapter);
        adapter.setNewInstance(datas);
        TextView tv_num = view.findViewById(R.id.tv_num);
        ImageView img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(b -> {
            dismiss();
        });
        tv_num.setText("All prococt");
        adapter.setOnItemClickListener((base, view1, poss) -> {
            Object dataBean1 = base.getData().get(poss);
            // Unlike BottomShopDialog, this posts the event before calling dismiss.
            EventBus.getDefault().post(new ObjEvent("upshop", dataBean1));
            dismiss();
        });
    }
}
