/*
 * Accepts the delivered string and does nothing with it at all.
 */
package com.zalmerix.exhibition.view.activity

import com.tencent.smtt.sdk.ValueCallback

object OnDataEventCallback : ValueCallback<String>{
    override fun onReceiveValue(value: String?) {
    }
}
