/*
 * Switches the app language from a reported string value: zh_cn maps to zh, en_us maps to en, and
 * any other value is ignored.
 */
package com.zalmerix.exhibition.view.activity

import android.text.TextUtils

import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil
import com.tencent.smtt.sdk.ValueCallback

internal object LanguageModeCallback : ValueCallback<String> {
    override fun onReceiveValue(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            // Every double quote is stripped, so a quoted en_us still matches.
            when (s!!.replace("\"", "")) {
                "zh_cn" -> ChangeLanguageUtil.changeLanguage("zh")
                "en_us" -> ChangeLanguageUtil.changeLanguage("en")
            }
        }
    }
}
