/*
 * Holds one room state shared by the room operations: createRoom and createIMGroup make the caller
 * owner of a new IM group, enterRoom and jionIMGroup join one, and exitRoom or onGroupDestroyed
 * clear it. Outgoing messages are RoomMsg objects that Gson turns into JSON and sends to the
 * current group. Incoming ones arrive through the IMMessageMgr listener methods, are parsed,
 * filtered by group and handed to mListener by type. A co-host request runs in order:
 * requestJoinAnchor sends and arms a timeout, the anchor's responseJoinAnchor replies one-to-one
 * with a push address, onC2CCustomMessage stores it, and joinAnchor pushes to it.
 */
package com.zalmerix.exhibition.viewmodel.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalmerix.exhibition.model.bean.PullUrlBean;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AnchorInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AudienceInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.im.IMMessageMgr;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The live room on the IM group of the room id, the pusher and the player. Room messages and
 * co-host requests travel as JSON ({@link RoomMsg}) in the group's custom messages, the anchor's
 * answers in one-to-one custom messages. A viewer's play address comes from the backend. Callbacks
 * come on the main thread.
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom implements IMMessageMgr.IMMessageListener {

    /**
     * Result callback of createIMGroup and jionIMGroup.
     */
    public interface StandardCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * Local error codes are negative. ERR_NOT_IN_ROOM is reported when no room is current, and
     * ERR_NO_PLAY_URL when no play address can be obtained.
     */
    private static final int ERR_NOT_IN_ROOM = -1;
    private static final int ERR_NO_PLAY_URL = -2;
    /**
     * How long a sent co-host request waits for the anchor's answer before onTimeOut: 10 s.
     */
    private static final long JOIN_ANCHOR_TIMEOUT_MS = 10000;

    /**
     * Created lazily, under the class lock, in sharedInstance.
     */
    private static MLVBLiveRoomImpl sInstance;

    public IMMessageMgr mIMMessageMgr;

    /**
     * Main-thread handler that posts locally produced results, so they are delivered after the
     * call rather than inside it; it also schedules the co-host timeout.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    private final TXLivePusher mTXLivePusher;
    /**
     * A single config object is reused: startLocalPreview and setCameraMuteImage each change one
     * field and reapply the whole config, so earlier settings are kept.
     */
    private final TXLivePushConfig mPushConfig = new TXLivePushConfig();
    private final TXLivePlayer mTXLivePlayer;
    /** Co-hosts who joined the current room: user id → info. */
    private final Map<String, AnchorInfo> mJoinedAnchors = new HashMap<>();
    /**
     * While this is null, every incoming group event is dropped.
     */
    private IMLVBLiveRoomListener mListener;
    private LoginInfo mSelfInfo;
    /**
     * Null while not in a room; sendRoomMsg, joinAnchor and the incoming-event filters all check
     * it.
     */
    private String mRoomID;
    private boolean mIsAnchor;
    /** The viewer's room's anchor (its group's owner): the only one whose co-host answer counts. */
    private String mAnchorID;
    /** The anchor's push address, of the room it created. */
    private String mPushUrl;
    /** The co-host's push address, given by the anchor who accepted. */
    private String mJoinAnchorUrl;
    /**
     * Set while a co-host request is waiting. The answer, the timeout, a send error and exitRoom
     * each clear it, and every path that reports an outcome nulls it first.
     */
    private IMLVBLiveRoomListener.RequestJoinAnchorCallback mJoinAnchorCallback;

    /**
     * The callback is copied and the field cleared before calling, so a new request started inside
     * onTimeOut is not wiped out afterwards.
     */
    private final Runnable mJoinAnchorTimeout = () -> {
        IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = mJoinAnchorCallback;
        mJoinAnchorCallback = null;
        if (callback != null) {
            callback.onTimeOut();
        }
    };

    /** A room message. type: text, custom, anchorEnter, requestJoinAnchor, responseJoinAnchor. */
    private static class RoomMsg {
        /**
         * Selects the handling on receipt; a type that neither receive method checks for is
         * ignored.
         */
        String type;
        /**
         * Filled from the login info by newMsg; left null before login, and receivers turn null
         * into "" through orEmpty.
         */
        String userName;
        String userAvatar;
        String cmd;
        /**
         * Holds the text, the custom payload, the request reason or the rejection reason,
         * depending on type.
         */
        String msg;
        /** anchorEnter: the co-host's stream; responseJoinAnchor: where the co-host pushes */
        String url;
        /** responseJoinAnchor: the anchor agreed */
        boolean accept;
    }

    /**
     * Lets imCallback accept both a listener's onError method reference and a lambda.
     */
    private interface ErrorCallback {
        void onError(int errCode, String errInfo);
    }

    public static synchronized MLVBLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context, so the shared instance does not hold on to the
            // caller's activity.
            sInstance = new MLVBLiveRoomImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    private MLVBLiveRoomImpl(Context context) {
        // Passes itself as the IM listener, so the on… methods below receive group and one-to-one
        // events.
        mIMMessageMgr = new IMMessageMgr(this);
        mTXLivePusher = new TXLivePusher(context);
        mTXLivePlayer = new TXLivePlayer(context);
    }

    /** Either callback may be null. */
    private static IMMessageMgr.Callback imCallback(Runnable onSuccess, ErrorCallback onError) {
        // Adapts IM results to plain callbacks; the result arguments are dropped.
        return new IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... args) {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
                if (onError != null) {
                    onError.onError(errCode, errInfo);
                }
            }
        };
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private RoomMsg newMsg(String type) {
        RoomMsg msg = new RoomMsg();
        msg.type = type;
        if (mSelfInfo != null) {
            msg.userName = mSelfInfo.userName;
            msg.userAvatar = mSelfInfo.userAvatar;
        }
        return msg;
    }

    private RoomMsg parse(String json) {
        try {
            // Malformed JSON yields null, and both receive methods then ignore the message.
            return mGson.fromJson(json, RoomMsg.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private void sendRoomMsg(RoomMsg msg, Runnable onSuccess, ErrorCallback onError) {
        // Without a current room the error is posted instead of sending, and onSuccess never runs.
        if (mRoomID == null) {
            if (onError != null) {
                mHandler.post(() -> onError.onError(ERR_NOT_IN_ROOM, "not in a room"));
            }
            return;
        }
        // The message goes out as a group custom message; members running this code parse it in
        // onGroupCustomMessage.
        mIMMessageMgr.sendGroupCustomMessage(mRoomID, mGson.toJson(msg), imCallback(onSuccess, onError));
    }

    private static int playType(String url) {
        return url.startsWith("rtmp") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV;
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    @Override
    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        mSelfInfo = loginInfo;
        // The login info is kept before the IM login finishes, so newMsg uses it even if the login
        // then fails.
        mIMMessageMgr.login(loginInfo.userID, loginInfo.userSig, imCallback(callback::onSuccess, callback::onError));
    }

    @Override
    public void createRoom(String pushUrl, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        String roomID = Uri.parse(pushUrl).getLastPathSegment();
        // The group id and name are both the room id. Room state is set and pushing starts only
        // after the group exists, so a failed creation leaves the previous state in place.
        mIMMessageMgr.createGroup(roomID, roomID, imCallback(() -> {
            mRoomID = roomID;
            mIsAnchor = true;
            mPushUrl = pushUrl;
            mTXLivePusher.startPusher(pushUrl);
            callback.onSuccess(roomID);
        }, callback::onError));
    }

    @Override
    public void enterRoom(String roomID, TXCloudVideoView view, String playUrl, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Room state is set only once the join succeeds.
        mIMMessageMgr.joinGroup(roomID, imCallback(() -> {
            mRoomID = roomID;
            mIsAnchor = false;
            // The owner arrives asynchronously. Until it does, or if the lookup fails, mAnchorID
            // stays null after exitRoom, and no co-host answer is accepted.
            mIMMessageMgr.getGroupOwner(roomID, new IMMessageMgr.Callback() {
                @Override
                public void onSuccess(Object... args) {
                    mAnchorID = (String) args[0];
                }

                @Override
                public void onError(int errCode, String errInfo) {
                }
            });
            // An explicit play address skips the backend lookup.
            if (!TextUtils.isEmpty(playUrl)) {
                startPlay(view, playUrl, callback);
                return;
            }
            // Otherwise the backend is asked for the room's pull address, with the room id as rid,
            // and its FLV address is played.
            OkHttpUtil.getDataAsync(Api.GET_PULL_URL + "&rid=" + roomID, new OkHttpUtil.ResultCallback<PullUrlBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    callback.onError(ERR_NO_PLAY_URL, String.valueOf(e));
                }

                @Override
                public void onResponse(PullUrlBean response) {
                    // A null response or a non-zero error is reported as ERR_NO_PLAY_URL with the
                    // backend's message, or "" when there is no response at all.
                    if (response == null || response.getError() != 0) {
                        callback.onError(ERR_NO_PLAY_URL, response == null ? "" : response.getMessage());
                    } else {
                        startPlay(view, response.getUrl().getFLV(), callback);
                    }
                }
            });
        }, callback::onError));
    }

    private void startPlay(TXCloudVideoView view, String url, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        mTXLivePlayer.setPlayerView(view);
        mTXLivePlayer.startPlay(url, playType(url));
        // Success is reported as soon as playback has been started, not when the first frame is
        // shown.
        callback.onSuccess();
    }

    @Override
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // A pending co-host request is dropped without any outcome reaching its callback.
        mHandler.removeCallbacks(mJoinAnchorTimeout);
        mJoinAnchorCallback = null;
        mTXLivePlayer.stopPlay(true);
        mTXLivePusher.stopPusher();
        mTXLivePusher.stopCameraPreview(true);
        // The room and role are copied before clearing, so the right IM call is made below while
        // the fields are already reset.
        String roomID = mRoomID;
        boolean isAnchor = mIsAnchor;
        mRoomID = null;
        mIsAnchor = false;
        mAnchorID = null;
        mJoinedAnchors.clear();
        Runnable onSuccess = callback == null ? null : callback::onSuccess;
        ErrorCallback onError = callback == null ? null : callback::onError;
        // When not in a room, success is posted without any IM call; the callback may be null
        // here.
        if (roomID == null) {
            if (onSuccess != null) {
                mHandler.post(onSuccess);
            }
        } else if (isAnchor) {
            // The anchor destroys the group, which ends the room; a viewer only quits it.
            mIMMessageMgr.destroyGroup(roomID, imCallback(onSuccess, onError));
        } else {
            mIMMessageMgr.quitGroup(roomID, imCallback(onSuccess, onError));
        }
    }

    @Override
    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        RoomMsg msg = newMsg("text");
        msg.msg = message;
        // A null callback is accepted, in which case the result is dropped.
        sendRoomMsg(msg, callback == null ? null : callback::onSuccess, callback == null ? null : callback::onError);
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        RoomMsg msg = newMsg("custom");
        msg.cmd = cmd;
        msg.msg = message;
        sendRoomMsg(msg, callback == null ? null : callback::onSuccess, callback == null ? null : callback::onError);
    }

    @Override
    public void requestJoinAnchor(String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        RoomMsg msg = newMsg("requestJoinAnchor");
        msg.msg = reason;
        mJoinAnchorCallback = callback;
        // The callback is stored before sending, and the timer is armed only after the send
        // succeeds, so a failed send leaves no timer behind.
        sendRoomMsg(msg, () -> mHandler.postDelayed(mJoinAnchorTimeout, JOIN_ANCHOR_TIMEOUT_MS),
                (errCode, errInfo) -> {
                    mJoinAnchorCallback = null;
                    callback.onError(errCode, errInfo);
                });
    }

    @Override
    public void responseJoinAnchor(String userID, boolean agree, String reason) {
        RoomMsg msg = newMsg("responseJoinAnchor");
        msg.accept = agree;
        msg.msg = reason;
        // An address is included only when accepting on a side that pushes a stream; otherwise url
        // is absent and joinAnchor on the other side has nothing to push to.
        if (agree && mPushUrl != null) {
            // the co-host pushes beside the room's stream: <room stream>_<user id>
            msg.url = mPushUrl.split("\\?")[0] + "_" + userID;
        }
        // Sent one-to-one to the requester; the send result is ignored.
        mIMMessageMgr.sendC2CCustomMessage(userID, mGson.toJson(msg), imCallback(null, null));
    }

    @Override
    public void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        String url = mJoinAnchorUrl;
        // Needs a current room and a push address from an accepted request.
        if (mRoomID == null || url == null) {
            mHandler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "not in a live room"));
            return;
        }
        // Pushing starts before the announcement, so others receive anchorEnter with a url that is
        // already being pushed.
        mTXLivePusher.startPusher(url);
        RoomMsg msg = newMsg("anchorEnter");
        msg.url = url;
        sendRoomMsg(msg, callback::onSuccess, callback::onError);
    }

    @Override
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mPushConfig.setFrontCamera(frontCamera);
        // The whole config is reapplied with the chosen camera before the preview starts.
        mTXLivePusher.setConfig(mPushConfig);
        mTXLivePusher.startCameraPreview(view);
    }

    @Override
    public void switchCamera() {
        mTXLivePusher.switchCamera();
    }

    @Override
    public void setCameraMuteImage(Bitmap bitmap) {
        mPushConfig.setPauseImg(bitmap);
        mTXLivePusher.setConfig(mPushConfig);
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        mTXLivePusher.setMute(mute);
    }

    @Override
    public void setTXLivePlayerPlayerView(TXCloudVideoView view) {
        mTXLivePlayer.setPlayerView(view);
    }

    /** Creates the IM group of a meeting room and makes it the room messages go to. */
    public void createIMGroup(String groupID, String groupName, StandardCallback callback) {
        // Marks the caller as anchor but sets no push address, so co-host answers sent from such a
        // room carry no url.
        mIMMessageMgr.createGroup(groupID, groupName, imCallback(() -> {
            mRoomID = groupID;
            mIsAnchor = true;
            callback.onSuccess();
        }, callback::onError));
    }

    /** Joins the IM group of a meeting room and makes it the room messages go to. */
    public void jionIMGroup(String groupID, StandardCallback callback) {
        // Unlike enterRoom, this leaves mIsAnchor and mAnchorID as they were and starts no
        // playback.
        mIMMessageMgr.joinGroup(groupID, imCallback(() -> {
            mRoomID = groupID;
            callback.onSuccess();
        }, callback::onError));
    }

    @Override
    public void onGroupCustomMessage(String groupID, String senderID, String message) {
        RoomMsg msg = parse(message);
        // Messages from other groups, unparsable ones, and all messages while no listener is set
        // are dropped.
        if (mListener == null || msg == null || !groupID.equals(mRoomID)) {
            return;
        }
        if ("text".equals(msg.type)) {
            mListener.onRecvRoomTextMsg(groupID, senderID, orEmpty(msg.userName), orEmpty(msg.userAvatar), orEmpty(msg.msg));
        } else if ("custom".equals(msg.type)) {
            mListener.onRecvRoomCustomMsg(groupID, senderID, orEmpty(msg.userName), orEmpty(msg.userAvatar), orEmpty(msg.cmd), orEmpty(msg.msg));
        } else if ("requestJoinAnchor".equals(msg.type) && mIsAnchor) {
            // Reached only on the anchor side; viewers ignore other viewers' requests.
            mListener.onRequestJoinAnchor(new AnchorInfo(senderID, orEmpty(msg.userName), orEmpty(msg.userAvatar), null), orEmpty(msg.msg));
        } else if ("anchorEnter".equals(msg.type)) {
            AnchorInfo anchor = new AnchorInfo(senderID, orEmpty(msg.userName), orEmpty(msg.userAvatar), msg.url);
            // The co-host is remembered so that their later exit is reported as onAnchorExit
            // instead of onAudienceExit.
            mJoinedAnchors.put(senderID, anchor);
            mListener.onAnchorEnter(anchor);
        }
    }

    @Override
    public void onC2CCustomMessage(String senderID, String message) {
        RoomMsg msg = parse(message);
        if (msg == null) {
            return;
        }
        // Acted on only while a request is waiting, and only when it comes from the room's owner;
        // answers from anyone else are ignored.
        if ("responseJoinAnchor".equals(msg.type) && mJoinAnchorCallback != null && senderID.equals(mAnchorID)) {
            IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = mJoinAnchorCallback;
            mJoinAnchorCallback = null;
            // The timer is cancelled so onTimeOut cannot follow the answer.
            mHandler.removeCallbacks(mJoinAnchorTimeout);
            if (msg.accept) {
                // Stored for joinAnchor; it is null when the anchor sent no address.
                mJoinAnchorUrl = msg.url;
                callback.onAccept();
            } else {
                callback.onReject(orEmpty(msg.msg));
            }
        }
    }

    @Override
    public void onGroupMemberEnter(String groupID, String userID) {
        if (mListener != null && groupID.equals(mRoomID)) {
            mListener.onAudienceEnter(new AudienceInfo(userID));
        }
    }

    @Override
    public void onGroupMemberExit(String groupID, String userID) {
        if (mListener == null || !groupID.equals(mRoomID)) {
            return;
        }
        // remove both checks whether the member was a co-host and forgets them; anyone not in the
        // map is reported as a viewer.
        AnchorInfo anchor = mJoinedAnchors.remove(userID);
        if (anchor != null) {
            mListener.onAnchorExit(anchor);
        } else {
            mListener.onAudienceExit(new AudienceInfo(userID));
        }
    }

    @Override
    public void onGroupDestroyed(String groupID) {
        if (!groupID.equals(mRoomID)) {
            return;
        }
        // Stops the media as exitRoom does, but leaves mIsAnchor, mAnchorID and any waiting
        // co-host request as they were.
        mTXLivePlayer.stopPlay(true);
        mTXLivePusher.stopPusher();
        mRoomID = null;
        mJoinedAnchors.clear();
        if (mListener != null) {
            mListener.onRoomDestroy(groupID);
        }
    }
}
