/*
 * Catches any Throwable from later in the OkHttp chain, even unchecked ones, and rethrows it as an
 * IOExceptionWrapper that names the request URL.
 */
package com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http

import okhttp3.Interceptor
import okhttp3.Response

class SafeGuardInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (t: Throwable) {
            throw IOExceptionWrapper("SafeGuarded when requesting ${chain.request().url()}", t)
        }
    }
}
