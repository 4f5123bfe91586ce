package com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef;

/**
 * Who signs in to the live room: the IM app id and credentials, and the name and avatar shown to
 * the other members.
 */
public class LoginInfo {
    public int sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
