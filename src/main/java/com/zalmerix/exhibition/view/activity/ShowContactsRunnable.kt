/*
 * Loads one page of local contacts and passes it as JSON to the page's setContacts function.
 * tempValues needs at least four slots and receives count, pages, page and the number of rows
 * returned.
 */
package com.zalmerix.exhibition.view.activity

import com.google.gson.Gson
import com.zalmerix.exhibition.R
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView

internal class ShowContactsRunnable(private val activity: MainActivity, private val tempValues: IntArray) : Runnable {
    override fun run() {
        val localContactsPage =
            activity.mContactsUtils.getContactsByPage(activity.mPageCount, activity.mPage)
        tempValues[0] = localContactsPage.count
        tempValues[1] = localContactsPage.pages
        tempValues[2] = localContactsPage.page
        val contactsList = localContactsPage.data as List<*>
        tempValues[3] = contactsList.size
        //当有下一页时，且返回条数等于请求条数时，页码自增
        if (localContactsPage.pages > activity.mPage && contactsList.size == activity.mPageCount) {
            activity.mPage = localContactsPage.page + 1
        }
        // The JavaScript call is queued on the UI thread and then posted to the web view's queue;
        // its result is ignored.
        activity.runOnUiThread {
            activity.findViewById<WebView>(R.id.webview).post {
                activity.findViewById<WebView>(R.id.webview).evaluateJavascript("javascript:setContacts(" +
                        Gson().toJson(contactsList) + ")",
                    object : ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {}
                    })
            }
        }
    }
}
