/*
 * Wraps the Umeng share SDK to share links, WeChat mini-program cards and bitmaps from one
 * Activity. The constructor first localizes the platform labels. Each share method then builds a
 * UMImage, falling back to the launcher icon when no image URL is given, and picks mini-program or
 * web media from the platform and wechatPath. It starts a ShareAction that reports to one shared
 * listener. Two methods open a bottom share board and leave the media choice to the item clicked;
 * the others share straight to a platform given by the caller.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmerix.exhibition.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.PlatformName;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.Locale;

/**
 * 友盟分享
 */
public class UShareUtils {

    /**
     * This holds the locale chosen in loadPlatformName; the board variant of share reuses it for
     * the title and cancel text.
     */
    Configuration configuration;
    int shareId;
    int toType = 0;

    private Activity mActivity;

    public UShareUtils(Activity activity) {
        this.mActivity = activity;
        // Runs before any share, so every board shows the translated platform names.
        loadPlatformName();
    }

    private void loadPlatformName() {
        configuration = new Configuration();
        // The stored language picks the locale; any value the first two checks do not match falls
        // to English.
        String lang = SharedPreferencesUtils.INSTANCE.getLANG();
        int hashCode = lang.hashCode();
        if (hashCode == 3886 && lang.equals("")) {
            configuration.locale = Locale.CHINA;
        } else if (hashCode == 3241 && lang.equals("")) {
            configuration.locale = Locale.ENGLISH;
        } else {
            configuration.locale = Locale.ENGLISH;
        }
        // PlatformName fields are static SDK labels, so this overwrites them for every share board
        // in the process, not only for this instance.
        PlatformName.WEIXIN = mActivity.createConfigurationContext(configuration).getResources().getString(R.string.wechat);
        PlatformName.WEIXIN_CIRCLE = mActivity.createConfigurationContext(configuration).getResources().getString(R.string.moments);
        PlatformName.QQ = mActivity.createConfigurationContext(configuration).getResources().getString(R.string.QQ);
        PlatformName.EMAIL = mActivity.createConfigurationContext(configuration).getResources().getString(R.string.email);
    }

    /**
     * Every ShareAction here shares this listener, and only errors get a response.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // When the error message carries the not-installed text, a long Toast tells the user
            // that the named platform is missing.
            if (t.getMessage().contains("没有安装应用")) {
                Toast.makeText(mActivity, "您还没有安装" + platform.getName(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * 分享面板自定义
     *
     * @param imgUrl
     * @param title
     * @param text
     */
    public void shareCustom(String url, String imgUrl, String title, String text, String wechatPath) {
        // Bottom board with circular icons and no indicator or title; the cancel button is shown,
        // with empty text.
        final ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonText(""); // 取消按钮文字内容
        config.setIndicatorVisibility(false); // 设置是否显示指示器，即分享面板的那个小三角
        config.setTitleVisibility(false);
        config.setCancelButtonVisibility(true);

        // The image is built once before the board opens and reused for whichever platform is
        // clicked; an empty or null imgUrl uses the launcher icon.
        UMImage image = TextUtils.isEmpty(imgUrl) ?
                new UMImage(mActivity, Utils.getBitmap(mActivity.getResources(), R.mipmap.ic_launcher)) : new UMImage(mActivity, imgUrl);

        // The board lists WeChat, Moments, QQ and email; the click callback starts a second
        // ShareAction for the chosen platform.
        new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.EMAIL)
                .setShareboardclickCallback(
                        (snsPlatform, share_media) -> {
                            // Only WeChat with a non-empty wechatPath becomes a mini-program card.
                            // Moments, QQ, email, and WeChat without a path all share url as a web
                            // link.
                            if (!TextUtils.isEmpty(wechatPath) && share_media == SHARE_MEDIA.WEIXIN) {
                                UMMin umMin = new UMMin(url);
                                umMin.setThumb(image);  //缩略图
                                umMin.setTitle(title); //标题
                                umMin.setDescription(text);//描述
                                umMin.setPath(wechatPath);
                                umMin.setUserName("");
                                new ShareAction(mActivity).withMedia(umMin).setPlatform(share_media).setCallback(shareListener).share();
                            } else {
                                // Web media carries url, with the title, description and shared
                                // thumbnail attached.
                                UMWeb web = new UMWeb(url);
                                web.setTitle(title);//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription(text);//描述
                                new ShareAction(mActivity).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
                            }

                        }).open(config);
    }


    /**
     * 普通分享
     *
     * @param imgUrl
     * @param title
     * @param text
     */
    public void share(String url, String imgUrl, String title, String text, String wechatPath) {
        final ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setIndicatorVisibility(false); // 设置是否显示指示器，即分享面板的那个小三角
        config.setCancelButtonVisibility(true);
        // The title and cancel text are localized from the stored configuration; without it, the
        // board keeps the SDK defaults.
        if (configuration != null) {
            config.setTitleText(mActivity.createConfigurationContext(configuration).getResources().getString(R.string.choose_platform_share));
            config.setCancelButtonText(mActivity.createConfigurationContext(configuration).getResources().getString(R.string.cancel_share));
        }

        UMImage image = TextUtils.isEmpty(imgUrl) ?
                new UMImage(mActivity, Utils.getBitmap(mActivity.getResources(), R.mipmap.ic_launcher)) : new UMImage(mActivity, imgUrl);

        // Click handling is the same as in shareCustom; only the board styling differs.
        new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.EMAIL)
                .setShareboardclickCallback(
                        (snsPlatform, share_media) -> {
                            if (!TextUtils.isEmpty(wechatPath) && share_media == SHARE_MEDIA.WEIXIN) {
                                UMMin umMin = new UMMin(url);
                                umMin.setThumb(image);  //缩略图
                                umMin.setTitle(title); //标题
                                umMin.setDescription(text);//描述
                                umMin.setPath(wechatPath);
                                umMin.setUserName("");
                                new ShareAction(mActivity).withMedia(umMin).setPlatform(share_media).setCallback(shareListener).share();
                            } else {
                                UMWeb web = new UMWeb(url);
                                web.setTitle(title);//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription(text);//描述
                                new ShareAction(mActivity).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
                            }
                        }).open(config);
    }


    /**
     * 原生分享
     *
     * @param platform
     * @param imgUrl
     * @param title
     * @param text
     */
    public void share(String url, String imgUrl, String title, String text, SHARE_MEDIA platform, String wechatPath) {
        // No board opens here: the caller fixes the platform, and the image fallback matches the
        // board variants.
        UMImage image = TextUtils.isEmpty(imgUrl) ?
                new UMImage(mActivity, Utils.getBitmap(mActivity.getResources(), R.mipmap.ic_launcher)) : new UMImage(mActivity, imgUrl);
        // Same mini-program rule as the board variants: WeChat with a non-empty wechatPath gets a
        // card, and anything else shares a web link.
        if (!TextUtils.isEmpty(wechatPath) && platform == SHARE_MEDIA.WEIXIN) {
            UMMin umMin = new UMMin(url);
            umMin.setThumb(image);  //缩略图
            umMin.setTitle(title); //标题
            umMin.setDescription(text);//描述
            umMin.setPath(wechatPath);
            umMin.setUserName("");
            new ShareAction(mActivity).withMedia(umMin).setPlatform(platform).setCallback(shareListener).share();
        } else {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
            config.setCancelButtonVisibility(true);
            //以上为分享面板配置
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(text);//描述
            // Results go to the same shareListener as the board variants.
            new ShareAction(mActivity).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
        }

    }

    public void isAddIntegration(int shareId, int jianxiang) {
        toType = 3;
        // Records shareId and sets toType to 3 for this instance.
        this.shareId = shareId;
    }

    public void shareImg(Bitmap bitmap, SHARE_MEDIA platform) {
        // The bitmap serves as both the image and its own thumbnail.
        UMImage imagelocal = new UMImage(mActivity, bitmap);//本地图片
        imagelocal.setThumb(imagelocal);
        final ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setCancelButtonVisibility(true);

        // Shares straight to the given platform with empty text and reports through shareListener;
        // no board opens.
        new ShareAction(mActivity).setPlatform(platform)
                .withText("")
                .withMedia(imagelocal)
                .setCallback(shareListener).share();
    }
}
