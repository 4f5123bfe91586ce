/*
 * Maps a reply whose comment object holds a member under the key "16". Gson fills that member into
 * _$16 through the SerializedName annotation.
 */
package com.zalmerix.exhibition.model.bean.messagefragment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Replies to the user: comment."16".userList holds one entry per reply.
 */
public class ReplyNumberMsgBean {
    private CommentBean comment;

    public CommentBean getComment() {
        return comment;
    }

    public static class CommentBean {
        @SerializedName("16")
        private _$16Bean _$16;

        public _$16Bean get_$16() {
            return _$16;
        }

        public static class _$16Bean {
            private List<UserListBeanX> userList;

            public List<UserListBeanX> getUserList() {
                return userList;
            }

            /**
             * Declares no fields, so each parsed entry keeps nothing from the reply; only the size
             * of userList carries information.
             */
            public static class UserListBeanX {
            }
        }
    }
}
