/*
 * A plain holder of three public strings, set by the constructor. The fields are public and not
 * final, so any caller can change them later.
 */
package com.zalmerix.exhibition.model.global;

/**
 * Who sent a live-room message.
 */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String avatar;

    public TCSimpleUserInfo(String userid, String nickname, String avatar) {
        this.userid = userid;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
