// Stand-in for the IM SDK's V2TIMSDKConfig: the SDK settings object, holding no settings here.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
