package com.zalmerix.exhibition.viewmodel.liveroom.roomutil.commondef;

/**
 * A user who pushes a stream in a room (the room's anchor or a joined co-host), or who asks to.
 */
public class AnchorInfo {
    public String userID;
    public String userName;
    public String userAvatar;
    /** the stream the user pushes */
    public String accelerateURL;

    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }
}
