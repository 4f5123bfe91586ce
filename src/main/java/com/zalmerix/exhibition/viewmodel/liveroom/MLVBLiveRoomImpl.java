package com.zalmerix.exhibition.viewmodel.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AnchorInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.AudienceInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo;
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.im.IMMessageMgr;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * The live room on the IM group of the room id, the pusher and the player. Room messages travel
 * as JSON ({@link RoomMsg}) in the group's custom messages, co-host requests and answers in
 * one-to-one custom messages. Callbacks come on the main thread.
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom implements IMMessageMgr.IMMessageListener {

    public interface StandardCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    private static final int ERR_NOT_IN_ROOM = -1;
    private static final long JOIN_ANCHOR_TIMEOUT_MS = 10000;

    private static MLVBLiveRoomImpl sInstance;
    /** The rooms opened in this app: room id → its anchor and stream. */
    private static final Map<String, AnchorInfo> sRooms = new HashMap<>();

    public IMMessageMgr mIMMessageMgr;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    private final TXLivePusher mTXLivePusher;
    private final TXLivePushConfig mPushConfig = new TXLivePushConfig();
    private final TXLivePlayer mTXLivePlayer;
    /** Co-hosts who joined the current room: user id → info. */
    private final Map<String, AnchorInfo> mJoinedAnchors = new HashMap<>();
    private IMLVBLiveRoomListener mListener;
    private LoginInfo mSelfInfo;
    private String mRoomID;
    private boolean mIsAnchor;
    private IMLVBLiveRoomListener.RequestJoinAnchorCallback mJoinAnchorCallback;

    private final Runnable mJoinAnchorTimeout = () -> {
        IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = mJoinAnchorCallback;
        mJoinAnchorCallback = null;
        if (callback != null) {
            callback.onTimeOut();
        }
    };

    /** A room message. type: text, custom, anchorEnter, requestJoinAnchor, responseJoinAnchor. */
    private static class RoomMsg {
        String type;
        String userName;
        String userAvatar;
        String cmd;
        String msg;
        /** anchorEnter: the co-host's stream */
        String url;
        /** responseJoinAnchor: the anchor agreed */
        boolean accept;
    }

    private interface ErrorCallback {
        void onError(int errCode, String errInfo);
    }

    public static synchronized MLVBLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoomImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    private MLVBLiveRoomImpl(Context context) {
        mIMMessageMgr = new IMMessageMgr(this);
        mTXLivePusher = new TXLivePusher(context);
        mTXLivePlayer = new TXLivePlayer(context);
    }

    /** Either callback may be null. */
    private static IMMessageMgr.Callback imCallback(Runnable onSuccess, ErrorCallback onError) {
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
            return mGson.fromJson(json, RoomMsg.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private void sendRoomMsg(RoomMsg msg, Runnable onSuccess, ErrorCallback onError) {
        if (mRoomID == null) {
            if (onError != null) {
                mHandler.post(() -> onError.onError(ERR_NOT_IN_ROOM, "not in a room"));
            }
            return;
        }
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
        mIMMessageMgr.login(loginInfo.userID, loginInfo.userSig, imCallback(callback::onSuccess, callback::onError));
    }

    @Override
    public void createRoom(String pushUrl, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        String roomID = Uri.parse(pushUrl).getLastPathSegment();
        mIMMessageMgr.createGroup(roomID, roomID, imCallback(() -> {
            mRoomID = roomID;
            mIsAnchor = true;
            sRooms.put(roomID, new AnchorInfo(mSelfInfo.userID, mSelfInfo.userName, mSelfInfo.userAvatar, pushUrl));
            mTXLivePusher.startPusher(pushUrl);
            callback.onSuccess(roomID);
        }, callback::onError));
    }

    @Override
    public void enterRoom(String roomID, TXCloudVideoView view, String playUrl, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        mIMMessageMgr.joinGroup(roomID, imCallback(() -> {
            mRoomID = roomID;
            mIsAnchor = false;
            AnchorInfo anchor = sRooms.get(roomID);
            String url = !TextUtils.isEmpty(playUrl) ? playUrl : anchor != null ? anchor.accelerateURL : null;
            if (url != null) {
                mTXLivePlayer.setPlayerView(view);
                mTXLivePlayer.startPlay(url, playType(url));
            }
            callback.onSuccess();
        }, callback::onError));
    }

    @Override
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        mHandler.removeCallbacks(mJoinAnchorTimeout);
        mJoinAnchorCallback = null;
        mTXLivePlayer.stopPlay(true);
        mTXLivePusher.stopPusher();
        mTXLivePusher.stopCameraPreview(true);
        String roomID = mRoomID;
        boolean isAnchor = mIsAnchor;
        mRoomID = null;
        mIsAnchor = false;
        mJoinedAnchors.clear();
        Runnable onSuccess = callback == null ? null : callback::onSuccess;
        ErrorCallback onError = callback == null ? null : callback::onError;
        if (roomID == null) {
            if (onSuccess != null) {
                mHandler.post(onSuccess);
            }
        } else if (isAnchor) {
            sRooms.remove(roomID);
            mIMMessageMgr.destroyGroup(roomID, imCallback(onSuccess, onError));
        } else {
            mIMMessageMgr.quitGroup(roomID, imCallback(onSuccess, onError));
        }
    }

    @Override
    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        RoomMsg msg = newMsg("text");
        msg.msg = message;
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
        AnchorInfo anchor = mRoomID == null ? null : sRooms.get(mRoomID);
        if (anchor == null) {
            mHandler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "not in a live room"));
            return;
        }
        RoomMsg msg = newMsg("requestJoinAnchor");
        msg.msg = reason;
        mJoinAnchorCallback = callback;
        mIMMessageMgr.sendC2CCustomMessage(anchor.userID, mGson.toJson(msg), imCallback(
                () -> mHandler.postDelayed(mJoinAnchorTimeout, JOIN_ANCHOR_TIMEOUT_MS),
                (errCode, errInfo) -> {
                    mJoinAnchorCallback = null;
                    callback.onError(errCode, errInfo);
                }));
    }

    @Override
    public void responseJoinAnchor(String userID, boolean agree, String reason) {
        RoomMsg msg = newMsg("responseJoinAnchor");
        msg.accept = agree;
        msg.msg = reason;
        mIMMessageMgr.sendC2CCustomMessage(userID, mGson.toJson(msg), imCallback(null, null));
    }

    @Override
    public void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        AnchorInfo anchor = mRoomID == null ? null : sRooms.get(mRoomID);
        if (anchor == null) {
            mHandler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "not in a live room"));
            return;
        }
        // the co-host pushes beside the room's stream: <room stream>_<user id>
        String url = anchor.accelerateURL.split("\\?")[0] + "_" + mSelfInfo.userID;
        mTXLivePusher.startPusher(url);
        RoomMsg msg = newMsg("anchorEnter");
        msg.url = url;
        sendRoomMsg(msg, callback::onSuccess, callback::onError);
    }

    @Override
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mPushConfig.setFrontCamera(frontCamera);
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
        mIMMessageMgr.createGroup(groupID, groupName, imCallback(() -> {
            mRoomID = groupID;
            mIsAnchor = true;
            callback.onSuccess();
        }, callback::onError));
    }

    /** Joins the IM group of a meeting room and makes it the room messages go to. */
    public void jionIMGroup(String groupID, StandardCallback callback) {
        mIMMessageMgr.joinGroup(groupID, imCallback(() -> {
            mRoomID = groupID;
            callback.onSuccess();
        }, callback::onError));
    }

    @Override
    public void onGroupCustomMessage(String groupID, String senderID, String message) {
        RoomMsg msg = parse(message);
        if (mListener == null || msg == null || !groupID.equals(mRoomID)) {
            return;
        }
        if ("text".equals(msg.type)) {
            mListener.onRecvRoomTextMsg(groupID, senderID, orEmpty(msg.userName), orEmpty(msg.userAvatar), orEmpty(msg.msg));
        } else if ("custom".equals(msg.type)) {
            mListener.onRecvRoomCustomMsg(groupID, senderID, orEmpty(msg.userName), orEmpty(msg.userAvatar), orEmpty(msg.cmd), orEmpty(msg.msg));
        } else if ("anchorEnter".equals(msg.type)) {
            AnchorInfo anchor = new AnchorInfo(senderID, orEmpty(msg.userName), orEmpty(msg.userAvatar), msg.url);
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
        if ("requestJoinAnchor".equals(msg.type) && mIsAnchor && mListener != null) {
            mListener.onRequestJoinAnchor(new AnchorInfo(senderID, orEmpty(msg.userName), orEmpty(msg.userAvatar), null), orEmpty(msg.msg));
        } else if ("responseJoinAnchor".equals(msg.type) && mJoinAnchorCallback != null) {
            IMLVBLiveRoomListener.RequestJoinAnchorCallback callback = mJoinAnchorCallback;
            mJoinAnchorCallback = null;
            mHandler.removeCallbacks(mJoinAnchorTimeout);
            if (msg.accept) {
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
        mTXLivePlayer.stopPlay(true);
        mTXLivePusher.stopPusher();
        mRoomID = null;
        mJoinedAnchors.clear();
        if (mListener != null) {
            mListener.onRoomDestroy(groupID);
        }
    }
}
