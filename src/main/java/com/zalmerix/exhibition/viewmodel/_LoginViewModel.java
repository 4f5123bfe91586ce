/*
 * Runs a simple login that checks both fields are non-empty, stores the pair through
 * _LoginRepository and publishes a combined value in uid. The cached user id is loaded into uid at
 * construction. Loading start and end are reported through commands to a ProjectListVmHandler.
 */
package com.zalmerix.exhibition.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.repository._LoginRepository;

public class _LoginViewModel extends ViewModel {

    private _LoginRepository loginRepository;
    public MutableLiveData<String> uid;

    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();

    public CommandLiveData<ProjectListVmHandler> commands;

    public _LoginViewModel() {
        loginRepository = new _LoginRepository();
        uid = new MutableLiveData<>();
        // postValue queues the cached id for delivery on the main thread, so observers receive it
        // later rather than at once.
        uid.postValue(loginRepository.getUserIdFromCache());
        commands = new CommandLiveData<>();
    }

    public void login(String userName, String password){
        // Start is always sent, and end is sent on both the valid and the empty-input branch.
        commands.execute(vmHandler -> vmHandler.onLoadingStart());
        // TextUtils.isEmpty is true for null or zero length, so a null field takes the error
        // branch.
        if(!TextUtils.isEmpty(userName)&&!TextUtils.isEmpty(password)){
            // For example, userName "amy" and password "pw" give uid "amy;pw".
            uid.setValue(userName + ";" + password);
            loginRepository.saveUserId(userName,password);
            commands.execute(vmHandler -> vmHandler.onLoadingEnd());
        }else {
            uid.setValue("error");
            commands.execute(vmHandler -> vmHandler.onLoadingEnd());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public interface ProjectListVmHandler {
        void onLoadingStart();
        void onLoadingEnd();
    }
}
