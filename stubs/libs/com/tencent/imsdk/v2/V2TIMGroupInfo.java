// Stand-in for the IM SDK's V2TIMGroupInfo: who owns the group (null for a group that does not exist).
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {

    private final String mOwner;

    V2TIMGroupInfo(String owner) {
        mOwner = owner;
    }

    public String getOwner() {
        return mOwner;
    }
}
