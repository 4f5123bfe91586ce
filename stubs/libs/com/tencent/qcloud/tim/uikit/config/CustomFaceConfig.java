// Stand-in for TUIKit's CustomFaceConfig: the custom emoji settings, none here.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
