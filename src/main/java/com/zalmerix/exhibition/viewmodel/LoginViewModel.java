/*
 * Runs password login through LoginRepository and publishes the returned MyLoginInfoBean on login
 * when it succeeds; a failed login sets nothing.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.minefragment.MyLoginInfoBean;
import com.zalmerix.exhibition.model.repository.LoginRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class LoginViewModel extends ViewModel {


    private LoginRepository loginRepository;

    public MutableLiveData<MyLoginInfoBean> login = new MutableLiveData<>();

    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();


    public LoginViewModel(){
        loginRepository = new LoginRepository();
    }

    /**
     * mobile and password are forwarded as given; the callback must run on the main thread because
     * it uses setValue.
     */
    public void loginInPwd(String mobile, String password){
        loginRepository.loginInPwd(mobile, password, new LoadDataCallBack<MyLoginInfoBean>() {
            @Override
            public void loadSuccess(MyLoginInfoBean data) {
                login.setValue(data);
            }

            @Override
            public void loadFailed(MyLoginInfoBean data) {

            }
        });
    }
}
