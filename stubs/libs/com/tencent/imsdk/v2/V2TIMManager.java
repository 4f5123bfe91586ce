// Stand-in for the IM SDK's V2TIMManager: sign-in, groups and messages between the users of this process (the user signed in now sends); callbacks on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps users, groups and messages in this process's memory and reaches no server, unlike the real
 * SDK; users may sign in one after another, and whoever signed in last acts for every call.
 */
public class V2TIMManager {

    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_NO_PERMISSION = 10007;
    private static final int ERR_OWNER_CANNOT_QUIT = 10009;
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int ERR_ALREADY_MEMBER = 10013;
    private static final int ERR_GROUP_ID_USED = 10021;

    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager sConversationManager = new V2TIMConversationManager();
    private static final V2TIMGroupManager sGroupManager = new V2TIMGroupManager();

    private String mLoginUser;
    /** group id → the group's owner and members */
    private final Map<String, Group> mGroups = new HashMap<>();
    /** user → the group listener set while that user was signed in */
    private final Map<String, V2TIMGroupListener> mGroupListeners = new HashMap<>();

    private static class Group {
        final String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String owner) {
            this.owner = owner;
            members.add(owner);
        }
    }

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return sConversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return sGroupManager;
    }

    static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            runOnMain(() -> callback.onError(code, desc));
        }
    }

    static <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) {
            runOnMain(() -> callback.onError(code, desc));
        }
    }

    private static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(value));
        }
    }

    /**
     * Any non-empty userSig is accepted here, while the real SDK has its server verify the
     * signature and fails the login when it is invalid.
     */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        mLoginUser = userID;
        succeed(callback);
        sConversationManager.notifySyncFinished();
    }

    public synchronized String getLoginUser() {
        return mLoginUser;
    }

    /**
     * The real SDK holds a single group listener; this stub keeps one per signed-in user so that
     * group events can reach each user of the process.
     */
    public synchronized void setGroupListener(V2TIMGroupListener listener) {
        if (listener == null) {
            mGroupListeners.remove(mLoginUser);
        } else if (mLoginUser != null) {
            mGroupListeners.put(mLoginUser, listener);
        }
    }

    /**
     * The groupType and groupName are ignored here, and an empty groupID fails, whereas the real
     * SDK creates the given group type and has the server assign an ID when none is passed.
     */
    public synchronized void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        if (mLoginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
        } else if (mGroups.containsKey(groupID)) {
            fail(callback, ERR_GROUP_ID_USED, "group id has been used");
        } else {
            mGroups.put(groupID, new Group(mLoginUser));
            succeed(callback, groupID);
        }
    }

    /**
     * The message is ignored here, while the real SDK sends it with the join request.
     */
    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        Group group = mGroups.get(groupID);
        if (mLoginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
        } else if (!group.members.add(mLoginUser)) {
            fail(callback, ERR_ALREADY_MEMBER, "already a group member");
        } else {
            V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo(mLoginUser);
            notifyMembers(group, groupID, l -> l.onMemberEnter(groupID, Collections.singletonList(member)));
            succeed(callback);
        }
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        Group group = mGroups.get(groupID);
        if (mLoginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
        } else if (!group.members.contains(mLoginUser)) {
            fail(callback, ERR_NO_PERMISSION, "not a group member");
        } else if (mLoginUser.equals(group.owner)) {
            fail(callback, ERR_OWNER_CANNOT_QUIT, "the owner cannot quit the group");
        } else {
            group.members.remove(mLoginUser);
            V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo(mLoginUser);
            notifyMembers(group, groupID, l -> l.onMemberLeave(groupID, member));
            succeed(callback);
        }
    }

    public synchronized void dismissGroup(String groupID, V2TIMCallback callback) {
        Group group = mGroups.get(groupID);
        if (mLoginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
        } else if (!mLoginUser.equals(group.owner)) {
            fail(callback, ERR_NO_PERMISSION, "only the owner can dismiss the group");
        } else {
            mGroups.remove(groupID);
            V2TIMGroupMemberInfo opUser = new V2TIMGroupMemberInfo(mLoginUser);
            notifyMembers(group, groupID, l -> l.onGroupDismissed(groupID, opUser));
            succeed(callback);
        }
    }

    synchronized void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (mLoginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String groupID : groupIDList) {
            Group group = mGroups.get(groupID);
            // A missing group still yields a result here, with a null owner, where the real SDK
            // reports a failure code on that group's result.
            results.add(new V2TIMGroupInfoResult(new V2TIMGroupInfo(group == null ? null : group.owner)));
        }
        succeed(callback, results);
    }

    private interface GroupEvent {
        void send(V2TIMGroupListener listener);
    }

    /** Tells every member but the one signed in now. */
    private void notifyMembers(Group group, String groupID, GroupEvent event) {
        for (String member : group.members) {
            V2TIMGroupListener listener = mGroupListeners.get(member);
            if (listener != null && !member.equals(mLoginUser)) {
                runOnMain(() -> event.send(listener));
            }
        }
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return sendC2C(new V2TIMMessage(mLoginUser, new V2TIMTextElem(text), null), userID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return sendC2C(new V2TIMMessage(mLoginUser, null, new V2TIMCustomElem(customData)), userID, callback);
    }

    private synchronized String sendC2C(V2TIMMessage msg, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (mLoginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (TextUtils.isEmpty(userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return null;
        }
        boolean isNew = sMessageManager.storeC2C(msg, userID);
        sMessageManager.deliver(msg, userID);
        sConversationManager.notifyConversation(userID, msg, isNew);
        succeed(callback, msg);
        return msg.mMsgID;
    }

    /**
     * The priority is ignored here; the real SDK uses it for chat-room messages.
     */
    public synchronized String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        Group group = mGroups.get(groupID);
        if (mLoginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
            return null;
        }
        if (!group.members.contains(mLoginUser)) {
            fail(callback, ERR_NO_PERMISSION, "not a group member");
            return null;
        }
        V2TIMMessage msg = new V2TIMMessage(mLoginUser, null, new V2TIMCustomElem(customData));
        msg.mGroupID = groupID;
        for (String member : new ArrayList<>(group.members)) {
            if (!member.equals(mLoginUser)) {
                sMessageManager.deliver(msg, member);
            }
        }
        succeed(callback, msg);
        return msg.mMsgID;
    }
}
