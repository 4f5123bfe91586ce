// Stand-in for the IM SDK's V2TIMGroupMemberInfo: which user a group event is about.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {

    private final String mUserID;

    V2TIMGroupMemberInfo(String userID) {
        mUserID = userID;
    }

    public String getUserID() {
        return mUserID;
    }
}
