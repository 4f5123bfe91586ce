// Stand-in for the SuperPlayer kit's TCVideoQuality bean (LiteAV demo module): the app only names the type.
package com.tencent.liteav.demo.play.bean;

public class TCVideoQuality {
}
