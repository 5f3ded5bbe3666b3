package com.dordenia.common.http.exception

/**
 * Where a failed request failed: at the HTTP level (the code is the status) or inside a
 * well-formed answer (the code is the server's own error code).
 */
enum class HttpExceptionType {
    EX_STD_HTTP_TYPE,
    EX_INTERNAL_TYPE,
}
