/*
 * Wraps the Tencent IM V2 SDK for a live room: login, the room's audio-video chat group, and
 * custom messages sent to the group or to one user. After a successful login it registers its two
 * SDK listeners, which turn incoming custom messages and member enter, leave and dismiss events
 * into calls on the single IMMessageListener given at construction. Events therefore reach that
 * listener only once login has succeeded. The group and message methods forward straight to the
 * SDK, adapting its callbacks to the simpler Callback below.
 */
package com.zalmerix.exhibition.viewmodel.liveroom.roomutil.im;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * The live room's IM side: signing in, the room's group, and the custom messages between its
 * members. What arrives for the signed-in user goes to the {@link IMMessageListener}.
 */
public class IMMessageMgr {

    /**
     * onSuccess gets no arguments for plain operations and exactly one, the SDK's result value,
     * for value-returning ones.
     */
    public interface Callback {
        void onSuccess(Object... args);

        void onError(int errCode, String errInfo);
    }

    public interface IMMessageListener {
        void onGroupCustomMessage(String groupID, String senderID, String message);

        void onC2CCustomMessage(String senderID, String message);

        void onGroupMemberEnter(String groupID, String userID);

        void onGroupMemberExit(String groupID, String userID);

        void onGroupDestroyed(String groupID);
    }

    private final IMMessageListener mListener;

    /**
     * Only custom elements are passed on; text, image and other message types are dropped here.
     */
    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            // Decoded as UTF-8 to match how both send methods encode data.
            String data = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
            // A message carrying a group id came from a group, and one without came from a single
            // user.
            if (msg.getGroupID() != null) {
                mListener.onGroupCustomMessage(msg.getGroupID(), msg.getSender(), data);
            } else {
                mListener.onC2CCustomMessage(msg.getSender(), data);
            }
        }
    };

    private final V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            // The SDK reports a batch of entries, which is split into one listener call per
            // member.
            for (V2TIMGroupMemberInfo member : memberList) {
                mListener.onGroupMemberEnter(groupID, member.getUserID());
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            mListener.onGroupMemberExit(groupID, member.getUserID());
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            mListener.onGroupDestroyed(groupID);
        }
    };

    public IMMessageMgr(IMMessageListener listener) {
        mListener = listener;
    }

    /**
     * Adapts a callback with no result, calling onSuccess with no arguments.
     */
    private static V2TIMCallback v2Callback(Callback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }

    /**
     * Adapts a callback that has a result; the SDK's value, such as the new group id or the sent
     * message, becomes the single onSuccess argument.
     */
    private static <T> V2TIMValueCallback<T> v2ValueCallback(Callback callback) {
        return new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }

    /** Signs in and from then on hears this user's room messages and group events. */
    public void login(String userID, String userSig, Callback callback) {
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Removing before adding keeps repeated logins from stacking registrations of the
                // same message listener.
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
                V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
                V2TIMManager.getInstance().setGroupListener(mGroupListener);
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void createGroup(String groupID, String groupName, Callback callback) {
        // Creates the group as the SDK's audio-video chat-room type under the caller's chosen id.
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, groupID, groupName, v2ValueCallback(callback));
    }

    public void joinGroup(String groupID, Callback callback) {
        // Joins with an empty request message.
        V2TIMManager.getInstance().joinGroup(groupID, "", v2Callback(callback));
    }

    public void quitGroup(String groupID, Callback callback) {
        V2TIMManager.getInstance().quitGroup(groupID, v2Callback(callback));
    }

    public void destroyGroup(String groupID, Callback callback) {
        // Dismisses the group; members hear of it through onGroupDismissed and so
        // onGroupDestroyed.
        V2TIMManager.getInstance().dismissGroup(groupID, v2Callback(callback));
    }

    /** The callback's argument is the user id of the group's owner (null when there is no such group). */
    public void getGroupOwner(String groupID, Callback callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupID), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                // One id was asked for, so the answer is the first result.
                callback.onSuccess(results.get(0).getGroupInfo().getOwner());
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void sendGroupCustomMessage(String groupID, String data, Callback callback) {
        // Sent with normal priority; the callback receives the sent message.
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(StandardCharsets.UTF_8), groupID,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, v2ValueCallback(callback));
    }

    public void sendC2CCustomMessage(String userID, String data, Callback callback) {
        V2TIMManager.getInstance().sendC2CCustomMessage(data.getBytes(StandardCharsets.UTF_8), userID, v2ValueCallback(callback));
    }
}
