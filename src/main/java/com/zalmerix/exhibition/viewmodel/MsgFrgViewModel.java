/*
 * Loads the reply and praise counts for a message screen from MsgFrgRepository and publishes each
 * bean into its own LiveData. Each load first sends a loading start through loadingCommand, then
 * sends the loading end once the repository reports success, using true as the refresh flag both
 * times. The two loads are independent and can be called in either order.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.messagefragment.PraiseNumberMsgBean;
import com.zalmerix.exhibition.model.bean.messagefragment.ReplyNumberMsgBean;
import com.zalmerix.exhibition.model.repository.MsgFrgRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class MsgFrgViewModel extends ViewModel {

    private MsgFrgRepository msgFrgRepository;

    /**
     * Observed by the view; each successful getReplyNumber replaces the whole value with the
     * newest bean.
     */
    public MutableLiveData<ReplyNumberMsgBean> replyNumber;
    public MutableLiveData<PraiseNumberMsgBean> praiseNumber;

    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    public MsgFrgViewModel() {
        msgFrgRepository = new MsgFrgRepository();
        replyNumber = new MutableLiveData<>();
        praiseNumber = new MutableLiveData<>();
    }

    public void getReplyNumber() {
        // The start is sent before the repository call so the view can show progress while the
        // request runs.
        loadingCommand.execute(back -> back.onLoadingStart(true));
        msgFrgRepository.getReplyNumber(new LoadDataCallBack<ReplyNumberMsgBean>() {
            @Override
            public void loadSuccess(ReplyNumberMsgBean bean) {
                // setValue only works on the main thread, so the repository must deliver this
                // callback there.
                replyNumber.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(ReplyNumberMsgBean bean) {

            }
        });
    }

    public void getPraiseNumber() {
        loadingCommand.execute(back -> back.onLoadingStart(true));
        msgFrgRepository.getPraiseNumber(new LoadDataCallBack<PraiseNumberMsgBean>() {
            @Override
            public void loadSuccess(PraiseNumberMsgBean bean) {
                praiseNumber.setValue(bean);
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(PraiseNumberMsgBean bean) {

            }
        });
    }
}
