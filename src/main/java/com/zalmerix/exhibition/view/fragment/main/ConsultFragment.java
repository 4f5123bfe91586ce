/*
 * Shows a consultation screen where two icons dial the numbers shown next to them and a form
 * submits a phone/email contact plus a suggestion of up to 500 characters. All clicks go through
 * onClick. The dial icons must first pass verifyPermissions. Submit must first pass isNull, which
 * also copies the trimmed inputs into the account and consult fields that are then handed to the
 * view model. The view model is created in observeViewModel and used from onClick, so
 * observeViewModel must have run before submit can be tapped. A successful submission comes back
 * through the consult LiveData and is shown as a toast.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.ConsultFrgBean;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.viewmodel.ConsultFrgViewModel;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;

public class ConsultFragment extends MyBaseFragment implements View.OnClickListener {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.l1)
    View l1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.l2)
    View l2;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_consult)
    EditText etConsult;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Filled by isNull on each submit tap with the trimmed text, so an input of "  a  " is sent as
     * "a".
     */
    private String account, consult;
    private ConsultFrgViewModel consultFrgViewModel;

    private int i = 0;
    /**
     * Stores the value in i; the no-argument constructor leaves it at 0.
     */
    public ConsultFragment(int i) {
        this.i=i;
    }

    /**
     * A public no-argument constructor lets the system recreate the fragment, in which case i
     * keeps its default of 0.
     */
    public ConsultFragment() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        etConsult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the untrimmed length including spaces, so 12 typed characters
                // show "12/500"; trimming happens only at submit.
                tvNum.setText(s.toString().length() + "/500");
                // The toast fires on every change while the length is 500 or more, not just once
                // when the limit is reached.
                if (s.toString().length() >= 500) {
                    ToastUtils.showShortToast("最多可输入500个文字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void observeViewModel() {
        consultFrgViewModel=new ViewModelProvider(this).get(ConsultFrgViewModel.class);
        // Only successful submissions are reported here, echoing the returned address and text in
        // a toast.
        consultFrgViewModel.consult.observe(this, new Observer<ConsultFrgBean>() {
            @Override
            public void onChanged(ConsultFrgBean consultFrgBean) {
                ToastUtils.showShortToast("提交成功:"+consultFrgBean.address+","+consultFrgBean.text);
            }
        });
        // Loading start and end are received but both callbacks are empty, so no progress
        // indicator appears during submit.
        consultFrgViewModel.loadingCommand.observe(this,action -> action.exec(new LoadingVmCallBack() {
            @Override
            public void onLoadingStart(boolean isRefresh) {
            }

            @Override
            public void onLoadingEnd(boolean isRefresh) {
            }
        }));
    }
    @Override
    public void onClick(View v) {
        // Both dial icons use the same permission check, and the number is the trimmed text of tv1
        // or tv2, so a label of " 123 " becomes tel:123.
        switch (v.getId()){
            case R.id.iv1:
                if (verifyPermissions()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv1.getText().toString().trim()));
                    startActivity(intent);
                }
                break;
            case R.id.iv2:
                if (verifyPermissions()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv2.getText().toString().trim()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_submit:
                // If either field is empty, the toast is shown and nothing reaches the view model.
                if (isNull()) return;
                consultFrgViewModel.consult(account,consult);
                break;
        }
    }

    private boolean isNull() {
        // Trimming before the emptiness test means a field holding only spaces counts as empty.
        account = etAccount.getText().toString().trim();
        consult = etConsult.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(consult)){
            ToastUtils.showShortToast("手机/邮箱、建议均不能为空");
            return true;
        }
        return false;
    }
    /**
     * Returns true only when the call permission is granted; otherwise it shows the system prompt
     * with request code 2 and returns false, so the caller must be tapped again after granting.
     */
    @TargetApi(Build.VERSION_CODES.M)
    boolean verifyPermissions() {
        // Check if we have the call permissions
        boolean granted = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(mContext, PERMISSION_ALL, 2);
            return false;
        }
        return true;
    }

    // 需要进行检测的权限数组
    private String[] PERMISSION_ALL = {
            Manifest.permission.CALL_PHONE
    };
}
