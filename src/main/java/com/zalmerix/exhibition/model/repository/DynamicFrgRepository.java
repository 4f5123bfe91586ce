/*
 * Backs the dynamic feed: it loads the paged post list, a post's detail and a comment's replies,
 * and sends likes, reply likes and comments. Each method creates a DynamicApi proxy from
 * RetrofitManager, enqueues the call and reports through the given LoadDataCallBack, reading the
 * user id and token from SharedPreferencesUtils at call time where a request uses them. Results of
 * the like, reply-like and comment actions carry the caller's list position back, so the receiver
 * knows which row they belong to. A null body never reaches the callback, and only the list, like,
 * reply-like and comment calls report onFailure.
 */
package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickLikeBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.ClickReplyBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentReplybean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.CommentTextBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicDetailBean;
import com.zalmerix.exhibition.model.bean.dynamicfragment.DynamicListBean;
import com.zalmerix.exhibition.viewmodel.http.DynamicApi;
import com.zalmerix.exhibition.viewmodel.http.RetrofitManager;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicFrgRepository {

    /**
     * Loads one page for the current user's id at a fixed ten items per page. The page is sent as
     * given, and refresh only travels back on the result.
     */
    public void getDynamicList(final boolean refresh, int page, final LoadDataCallBack<DynamicListBean> loadDataCallBack){
        DynamicApi appointmentApi = RetrofitManager.getInstance().create(DynamicApi.class);
        appointmentApi.getDynamicList(
                SharedPreferencesUtils.INSTANCE.getID(),
                page,
                10,
                SharedPreferencesUtils.INSTANCE.getTOKEN()).
                enqueue(new Callback<DynamicListBean>() {
                    @Override
                    public void onResponse(Call<DynamicListBean> call, Response<DynamicListBean> response) {

                        // Retrofit gives a null body on an error status, so such a reply reaches
                        // neither loadSuccess nor loadFailed.
                        if (response.body() != null){
                            DynamicListBean bean = response.body();
                            // Written before loadSuccess so the callback sees which kind of
                            // request produced this page.
                            bean.refresh = refresh;
                            loadDataCallBack.loadSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicListBean> call, Throwable t) {
                        // loadFailed receives null, so receivers get no error object to inspect.
                        loadDataCallBack.loadFailed(null);
                    }
                });

    }

    /**
     * The result carries position back. ID is the post and userID its author, and
     * currentIsLikeStatus is the like state before this request.
     */
    public void clickLike(
            final int position,
            final String ID, String userID,
            final int currentIsLikeStatus,
            final LoadDataCallBack<ClickLikeBean> loadDataCallBack
    ){

        final String selfID = SharedPreferencesUtils.INSTANCE.getID();
        // Toggles the like: a current status of 1 sends action 2, and any other value, such as 0,
        // sends action 1.
        int actionNowType = 0;
        if (currentIsLikeStatus ==1){
            actionNowType = 2;
        }else {
            actionNowType = 1;
        }
        LogUtil.logD(
                "debug,like_paramers",
                ID+","+
                        ID+","+
                        userID + ","
                        +actionNowType
        );
        DynamicApi appointmentApi = RetrofitManager.getInstance().create(DynamicApi.class);
        // selfID is read once before the call and sent as the acting user.
        appointmentApi.clickLike(
                selfID,//user_id ,自己的id
                ID,//dynamic_id ,传动态的id
                userID,//communication_id,传动态的人的id
                actionNowType,//action 先点赞：1 取消点赞：2
                SharedPreferencesUtils.INSTANCE.getTOKEN()
        ).enqueue(
                new Callback<ClickLikeBean>() {
                    @Override
                    public void onResponse(Call<ClickLikeBean> call, Response<ClickLikeBean> response) {

                        // No callback on a null body, so the caller's like state is left
                        // unchanged; a failure reports null, which only ends the loading.
                        if (response.body()!=null){
                            ClickLikeBean bean = response.body();
                            bean.setPosition(position);
                            loadDataCallBack.loadSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClickLikeBean> call, Throwable t) {
                        loadDataCallBack.loadFailed(null);
                    }
                }
        );
    }

    /**
     * Likes a comment reply by ID. Unlike clickLike, it sends no user id or current state; the
     * only other parameters are the fixed "app" argument and the token.
     */
    public void clickReplyLike(final int position, final String ID, final LoadDataCallBack<ClickReplyBean> loadDataCallBack){
        DynamicApi appointmentApi = RetrofitManager.getInstance().create(DynamicApi.class);
        appointmentApi.clickReplyLike(
                "app",
                ID,
                SharedPreferencesUtils.INSTANCE.getTOKEN()
        ).enqueue(
                new Callback<ClickReplyBean>() {
                    @Override
                    public void onResponse(Call<ClickReplyBean> call, Response<ClickReplyBean> response) {
                        if (response.body() != null){
                            ClickReplyBean bean  = response.body();
                            bean.setPosition(position);
                            loadDataCallBack.loadSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClickReplyBean> call, Throwable t) {
                        loadDataCallBack.loadFailed(null);
                    }
                }
        );
    }

    /**
     * dataBean supplies both the post id and its author id, so it must not be null. commentText is
     * sent as given.
     */
    public void comment(final int position, String commentText, DynamicListBean.ListBean dataBean, final LoadDataCallBack<CommentTextBean> loadDataCallBack){

        String self_id = SharedPreferencesUtils.INSTANCE.getID();
        // The reply target is the post's author, so a comment made here always answers the post
        // itself rather than another comment.
        String replying_id = dataBean.getUser_id();
        String dynamic_id = dataBean.getId();

        LogUtil.logD("debug,comment_paramers", self_id+","+replying_id+","+dynamic_id+","+commentText);
        DynamicApi appointmentApi = RetrofitManager.getInstance().create(DynamicApi.class);
        // No token is passed to this request, in contrast with the like calls above.
        appointmentApi.comment(
                self_id,//user_id ,自己的id
                replying_id,//reply_id ,回复谁 内容就传谁的id
                dynamic_id,//dynamic_id ,动态的id
                commentText//text,回复的文本内容
        ).enqueue(
                new Callback<CommentTextBean>() {
                    @Override
                    public void onResponse(Call<CommentTextBean> call, Response<CommentTextBean> response) {
                        if (response.body() != null){
                            CommentTextBean bean  = response.body();
                            bean.setPosition(position);
                            loadDataCallBack.loadSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentTextBean> call, Throwable t) {
                        loadDataCallBack.loadFailed(null);
                    }
                }
        );
    }
    /**
     * Fetches one post by id and hands the result over unchanged, with no position or refresh
     * stamp.
     */
    public void getDynamicDetail(String dynamicID,final LoadDataCallBack<DynamicDetailBean> loadDataCallBack){
        DynamicApi appointmentApi = RetrofitManager.getInstance().create(DynamicApi.class);
        appointmentApi.getDynamicDetail(
                "app",
                dynamicID
        ).enqueue(
                new Callback<DynamicDetailBean>() {
                    @Override
                    public void onResponse(Call<DynamicDetailBean> call, Response<DynamicDetailBean> response) {
                        if (response.body() != null){
                            DynamicDetailBean bean  = response.body();
                            loadDataCallBack.loadSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicDetailBean> call, Throwable t) {

                    }
                }
        );
    }

    /**
     * Loads the replies under one comment, sending only the comment id, with no token or user id.
     */
    public void getCommentsReplyList(String commentsID, final LoadDataCallBack<CommentReplybean> loadDataCallBack){
        DynamicApi appointmentApi = RetrofitManager.getInstance().create(DynamicApi.class);
        appointmentApi.getCommentsReply(
                commentsID

                ).enqueue(
                new Callback<CommentReplybean>() {
                    @Override
                    public void onResponse(Call<CommentReplybean> call, Response<CommentReplybean> response) {
                        if (response.body() != null){
                            CommentReplybean bean  = response.body();
                            loadDataCallBack.loadSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentReplybean> call, Throwable t) {

                    }
                }
        );
    }
}
