// Stand-in for TUIKit's GeneralConfig: the general kit settings, none here.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
