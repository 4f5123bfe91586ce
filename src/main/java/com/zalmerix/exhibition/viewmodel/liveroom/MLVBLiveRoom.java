package com.zalmerix.exhibition.viewmodel.liveroom;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A live room: an IM group for its members' messages, the anchor's pushed stream and the viewers'
 * player. One shared instance per app.
 */
public abstract class MLVBLiveRoom {

    public static MLVBLiveRoom sharedInstance(Context context) {
        return MLVBLiveRoomImpl.sharedInstance(context);
    }

    public abstract void setListener(IMLVBLiveRoomListener listener);

    public abstract void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback);

    /** (anchor) Opens a room whose id is the stream name of pushUrl and starts pushing to it. */
    public abstract void createRoom(String pushUrl, IMLVBLiveRoomListener.CreateRoomCallback callback);

    /** (viewer) Enters the room and plays playUrl into view, or the room's stream when playUrl is empty. */
    public abstract void enterRoom(String roomID, TXCloudVideoView view, String playUrl, IMLVBLiveRoomListener.EnterRoomCallback callback);

    /** Leaves the room (the anchor closes it) and stops pushing and playing. */
    public abstract void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback);

    public abstract void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback);

    public abstract void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback);

    /** (viewer) Asks the anchor to join as co-host; answered by onAccept/onReject or onTimeOut. */
    public abstract void requestJoinAnchor(String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback);

    /** (anchor) Answers a viewer's request to join as co-host. */
    public abstract void responseJoinAnchor(String userID, boolean agree, String reason);

    /** (viewer) Starts pushing as co-host; the others hear onAnchorEnter. */
    public abstract void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback);

    public abstract void startLocalPreview(boolean frontCamera, TXCloudVideoView view);

    public abstract void switchCamera();

    public abstract void setCameraMuteImage(Bitmap bitmap);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void setTXLivePlayerPlayerView(TXCloudVideoView view);
}
