// Stand-in for Umeng share's PlatformName: the names the share board shows.
package com.umeng.socialize.bean;

public class PlatformName {
    public static String WEIXIN = "微信";
    public static String WEIXIN_CIRCLE = "微信朋友圈";
    public static String QQ = "QQ";
    public static String EMAIL = "邮件";
}
