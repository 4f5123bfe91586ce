// Stand-in for the IM SDK's V2TIMGroupManager: the profiles of the groups of this process.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {

    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager.getInstance().getGroupsInfo(groupIDList, callback);
    }
}
