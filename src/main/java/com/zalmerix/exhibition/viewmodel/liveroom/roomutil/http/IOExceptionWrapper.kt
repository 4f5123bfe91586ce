package com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http

import java.io.IOException

/**
 * Wraps any failure raised while a request is being processed into an [IOException].
 */
class IOExceptionWrapper(message: String, cause: Throwable) : IOException(message, cause)
