/*
 * Backs the dynamic feed screens: each public method forwards its arguments to the repository and
 * writes the callback result into one LiveData field per request: list, like, reply like, comment,
 * detail and reply list. One CommandLiveData carries loading events for all of them. Like,
 * reply-like and comment requests send a start before calling the repository, while list, detail
 * and reply-list requests send an end after their result.
 */
package com.zalmerix.exhibition.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickLikeBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickReplyBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentReplybean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentTextBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicDetailBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicListBean;
import com.zalmerix.exhibition.model.repository.DynamicFrgRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadingVmCallBack;

public class DynamicFrgViewModel extends ViewModel {
    private DynamicFrgRepository dynamicFrgRepository = new DynamicFrgRepository();
    public MutableLiveData<DynamicListBean> dynamicList = new MutableLiveData<>();
    //点赞
    public MutableLiveData<ClickLikeBean> clickLike = new MutableLiveData<>();
    //评论点赞
    public MutableLiveData<ClickReplyBean> clickReplyLike = new MutableLiveData<>();
    //评论
    public MutableLiveData<CommentTextBean> comment = new MutableLiveData<>();
    //动态详情
    public MutableLiveData<DynamicDetailBean> dynamicDetail = new MutableLiveData<>();
    //comment动态回复
    public MutableLiveData<CommentReplybean> commentReplyList = new MutableLiveData<>();
    /**
     * Shared by every request below, so an observer sees start and end events from different calls
     * on one channel and can tell them apart only by the flag.
     */
    public final CommandLiveData<LoadingVmCallBack> loadingCommand = new CommandLiveData<>();

    /**
     * 获取动态列表
     *
     * @param isRefresh true or false
     * @param id        id
     */
    public void getDynamicList(boolean isRefresh, int id) {
        dynamicFrgRepository.getDynamicList(isRefresh, id, new LoadDataCallBack<DynamicListBean>() {
            @Override
            public void loadSuccess(DynamicListBean data) {
                dynamicList.setValue(data);
                // The end carries the caller's isRefresh, so a refresh and a page load finish
                // differently; failure below sends the same end.
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
            }

            @Override
            public void loadFailed(DynamicListBean data) {
                loadingCommand.execute(back -> back.onLoadingEnd(isRefresh));
            }
        });
    }

    /**
     * 点赞，取消赞
     *
     * @param type      type
     * @param article   article
     * @param cancel    cancel
     * @param commentId commentId
     */
    public void clickLike(int type, String article, String cancel, int commentId) {
        // The start is queued before the request; this method sends only a start, and its
        // callbacks write the result without a loading command.
        loadingCommand.execute(back -> back.onLoadingStart(false));
        dynamicFrgRepository.clickLike(type, article, cancel, commentId, new LoadDataCallBack<ClickLikeBean>() {
            @Override
            public void loadSuccess(ClickLikeBean data) {
                clickLike.setValue(data);
            }

            @Override
            public void loadFailed(ClickLikeBean data) {
                // Failure also sets clickLike with whatever object the repository passes, so
                // observers get both outcomes through this one field and must tell them apart by
                // its content.
                clickLike.setValue(data);
            }
        });
    }

    /**
     * 点赞，取消赞评论
     *
     * @param replyId replyId
     * @param cancel  cancel
     */
    public void clickReplyLike(int replyId, String cancel) {
        loadingCommand.execute(back -> back.onLoadingStart(false));
        dynamicFrgRepository.clickReplyLike(replyId, cancel, new LoadDataCallBack<ClickReplyBean>() {
            @Override
            public void loadSuccess(ClickReplyBean data) {
                clickReplyLike.setValue(data);
            }

            @Override
            public void loadFailed(ClickReplyBean data) {
                // As with clickLike, success and failure both land in clickReplyLike.
                clickReplyLike.setValue(data);
            }
        });
    }

    /**
     * 评论
     *
     * @param id      id
     * @param comment comment
     */
    public void comment(int id, String comment, DynamicListBean.ListBean commentsBans) {
        loadingCommand.execute(back -> back.onLoadingStart(false));
        // The list item commentsBans goes to the repository alongside the id and the text.
        dynamicFrgRepository.comment(id, comment,commentsBans, new LoadDataCallBack<CommentTextBean>() {
            @Override
            public void loadSuccess(CommentTextBean data) {
                // The qualified name is needed because the String parameter comment shadows this
                // field; a bare comment here would be the parameter.
                DynamicFrgViewModel.this.comment.setValue(data);
            }

            @Override
            public void loadFailed(CommentTextBean data) {
                DynamicFrgViewModel.this.comment.setValue(data);
            }
        });
    }


    /**
     * 动态详情
     *
     * @param id id
     */
    public void getDynamicDetail(String id) {
        dynamicFrgRepository.getDynamicDetail(id, new LoadDataCallBack<DynamicDetailBean>() {
            @Override
            public void loadSuccess(DynamicDetailBean data) {
                dynamicDetail.setValue(data);
                // The end flag is fixed at true here, not taken from a caller.
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(DynamicDetailBean data) {

            }
        });
    }

    //comment动态回复
    public void getCommentsReplyList(String replyId) {
        dynamicFrgRepository.getCommentsReplyList(replyId, new LoadDataCallBack<CommentReplybean>() {
            @Override
            public void loadSuccess(CommentReplybean data) {
                commentReplyList.setValue(data);
                // Same fixed true end flag as the detail request; the failure callback below sends
                // nothing.
                loadingCommand.execute(back -> back.onLoadingEnd(true));
            }

            @Override
            public void loadFailed(CommentReplybean data) {

            }
        });
    }
}
