package com.zalmerix.exhibition.view.activity

import com.tencent.smtt.sdk.ValueCallback

/**
 * Takes the string it is given and discards it without any effect.
 */
object SaveUserInfoCallback  : ValueCallback<String>{
    override fun onReceiveValue(value: String?) {
    }
}
