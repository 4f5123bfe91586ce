// Stand-in for Umeng share's SHARE_MEDIA: the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, EMAIL;

    /** The platform's shown name, as PlatformName holds it now. */
    public String getName() {
        switch (this) {
            case WEIXIN:
                return PlatformName.WEIXIN;
            case WEIXIN_CIRCLE:
                return PlatformName.WEIXIN_CIRCLE;
            case QQ:
                return PlatformName.QQ;
            default:
                return PlatformName.EMAIL;
        }
    }
}
