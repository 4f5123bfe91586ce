/*
 * Shows a person's contact card in a bottom dialog. newInstance stores a PersonalInfoBean as a
 * Parcelable argument. initView reads it back when the view is created, loads the avatar with
 * Glide, and fills the name, phone, address and country text views. onStart pins the window to the
 * bottom at full width with content height, and keeps the dialog cancelable.
 */
package com.zalmerix.exhibition.view.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.PersonalInfoBean;
import com.zalmerix.exhibition.viewmodel.utils.GlideCircleTransform;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

public class BottomElectronicBusinessCardDialog extends DialogFragment {


    private PersonalInfoBean personalInfoBean;

    public static BottomElectronicBusinessCardDialog newInstance(PersonalInfoBean personalInfoBean) {
        Bundle args = new Bundle();
        BottomElectronicBusinessCardDialog fragment = new BottomElectronicBusinessCardDialog();
        // The key must match the one initView reads. Because the bean travels in the arguments
        // bundle, it survives fragment recreation.
        args.putParcelable("personalInfoBean",personalInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;//位于底部

        //设置宽度为屏宽、靠近屏幕底部。
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;//使用最大的宽度

        // Height follows the inflated content, while the width spans the screen.
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度自适应
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before inflation, since window features cannot be added once content is
        // present.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_electronic_business_card, container, false);
        initView(view);
        return view;
    }



    /**
     * 初始化布局
     */
    void initView(View view) {
        Bundle bundle = getArguments();
        personalInfoBean = bundle.getParcelable("personalInfoBean");
        // With no bean, nothing is filled and the close button gets no listener. With a bean but
        // no result, only the close listener is set.
        if (personalInfoBean!=null){
            if (personalInfoBean.getResult()!=null){
                // The loading drawable covers the wait, a null model and a failed load. Disk cache
                // ALL keeps both the source data and the transformed image.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.loading)
                        .fallback(R.drawable.loading)
                        .error(R.drawable.loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideCircleTransform())
                        ;

                // An empty or null avatar URL falls back to the bundled bg drawable, still loaded
                // with the same options.
                if (!TextUtils.isEmpty(personalInfoBean.getResult().getTouxiang())){
                    Glide.with(getContext()).load(personalInfoBean.getResult().getTouxiang())
                            .apply(options)
                            .into((ImageView) view.findViewById(R.id.iv_logo));
                }else {
                    Glide.with(getContext()).load(R.drawable.bg)
                            .apply(options)
                            .into((ImageView) view.findViewById(R.id.iv_logo));
                }
                TextView tv_name =view.findViewById(R.id.tv_name);
                // Null and empty values both become "", so any text from the layout is replaced
                // either way.
                tv_name.setText(TextUtils.isEmpty(personalInfoBean.getResult().getFirst_name())?"":personalInfoBean.getResult().getFirst_name());
                TextView tv_landline =view.findViewById(R.id.tv_landline);
                tv_landline.setText(TextUtils.isEmpty(personalInfoBean.getResult().getTelephone())?"":personalInfoBean.getResult().getTelephone());
                TextView tv_mobile_phone =view.findViewById(R.id.tv_mobile_phone);
                tv_mobile_phone.setText(TextUtils.isEmpty(personalInfoBean.getResult().getMobile_phone())?"":personalInfoBean.getResult().getMobile_phone());
                TextView tv_address =view.findViewById(R.id.tv_address);
                tv_address.setText(TextUtils.isEmpty(personalInfoBean.getResult().getAddress())?"":personalInfoBean.getResult().getAddress());
                // Without a country object, the country view keeps whatever text the layout gives
                // it.
                if (personalInfoBean.getResult().getCountry()!=null){
                    // The stored language picks the field: exactly "zh" shows title, and any other
                    // code, such as "en" or "zh-TW", shows en_title.
                    if (SharedPreferencesUtils.INSTANCE.getLANG().equals("zh")){
                        TextView tv_country =view.findViewById(R.id.tv_country);
                        tv_country.setText(TextUtils.isEmpty(personalInfoBean.getResult().getCountry().getTitle())?"":personalInfoBean.getResult().getCountry().getTitle());
                    }else {
                        TextView tv_country =view.findViewById(R.id.tv_country);
                        tv_country.setText(TextUtils.isEmpty(personalInfoBean.getResult().getCountry().getEn_title())?"":personalInfoBean.getResult().getCountry().getEn_title());
                    }

                }
            }

            // Dismisses the dialog; apart from cancelling, it is the only way this code closes it.
            view.findViewById(R.id.iv_shut_down).setOnClickListener(view1 -> dismiss());
        }
    }

}
