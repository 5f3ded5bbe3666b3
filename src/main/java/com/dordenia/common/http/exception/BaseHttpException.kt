package com.dordenia.common.http.exception

/**
 * A failed request. [code] is the HTTP status for [HttpExceptionType.EX_STD_HTTP_TYPE] and the
 * server's error code for [HttpExceptionType.EX_INTERNAL_TYPE]; [responseCode] and
 * [responseMessage] are the HTTP response's own status and message where there was one.
 */
open class BaseHttpException @JvmOverloads constructor(
    val code: Int,
    message: String?,
    val responseCode: Int = 0,
    val responseMessage: String? = null,
) : Exception(message)
