/*
 * Shows a bottom-anchored, title-less dialog that lists the products of a LiveDet in a
 * RecyclerView. newInstance stores the LiveDet in the arguments under "list", and initView reads
 * it back from there. onCreateView inflates the layout, starts a slide-up animation and calls
 * initView, which fills a ShopAdapter. onStart then places and sizes the window. Tapping a row
 * closes the dialog and posts an "upshop" ObjEvent with that row's item on the default EventBus.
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
import com.zalmerix.exhibition.view.adapter.ShopAdapter;
import com.zalmerix.exhibition.viewmodel.utils.AnimationUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BottomShopDialog extends DialogFragment {
    private ShopAdapter adapter;

    /**
     * The data travels in the arguments Bundle, so the fragment gets the same LiveDet back when it
     * is recreated.
     */
    public static BottomShopDialog newInstance(LiveDet list) {
        Bundle args = new Bundle();
        BottomShopDialog dialogFragment = new BottomShopDialog();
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
        // Height is 70 percent of the screen width in pixels, not of its height. On a
        // 1080-pixel-wide display that is (int)(1080 * 0.7) = 756 pixels, while the width fills
        // the screen.
        lp.height = (int) (dm.widthPixels * 0.7);
        window.setAttributes(lp);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置window属性
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_shop, container, false);

        AnimationUtils.slideToUp(view);
        initView(view);

        return view;
    }

    void initView(View view) {
        // Reads the key that newInstance wrote. If the fragment was built without it, dataBean is
        // null and the next line throws.
        LiveDet dataBean = getArguments().getParcelable("list");
        List<LiveComPro> datas = dataBean.getLiveProList();
        adapter = new ShopAdapter();
        RecyclerView rec_shop = view.findViewById(R.id.rec_shop);
        rec_shop.setLayoutManager(new LinearLayoutManager(getContext()));
        rec_shop.setAdapter(adapter);
        adapter.setNewInstance(datas);
        TextView tv_num = view.findViewById(R.id.tv_num);
        ImageView img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener((b) -> {
            dismiss();
        });
        tv_num.setText("All prococt");
        adapter.setOnItemClickListener((adapter1, view1, pos) -> {
            Object dataBean1 = adapter1.getData().get(pos);


            // Dismisses first and posts afterwards. The event carries the adapter item typed as
            // Object, so subscribers cast it themselves.
            dismiss();
            EventBus.getDefault().post(new ObjEvent("upshop", dataBean1));
        });
    }

}
