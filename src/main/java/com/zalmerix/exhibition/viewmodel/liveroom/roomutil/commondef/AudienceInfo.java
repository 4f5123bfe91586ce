package com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef;

/**
 * A viewer who entered or left a room.
 */
public class AudienceInfo {
    public String userID;

    public AudienceInfo(String userID) {
        this.userID = userID;
    }
}
