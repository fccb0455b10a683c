/*
 * Turns a failed Result or any Throwable into a ConversationsException.
 * getOrThrowConversationsException returns the success value or throws what
 * toConversationsException builds. That function keeps an existing ConversationsException as it
 * is, maps cancellation to the Cancelled reason, reads HTTP error responses, and wraps everything
 * else with the given reason.
 */
package com.twilio.conversations

import com.twilio.conversations.util.getLogger
import io.ktor.client.call.receive
import io.ktor.client.features.ResponseException
import java.util.concurrent.CancellationException

public suspend inline fun <T : Any> getOrThrowConversationsException(
    bootstrapResult: Result<T>,
    reason: ErrorReason,
): T {
    // exceptionOrNull is null only on success, so getOrThrow here returns the value and cannot
    // throw.
    val exception = bootstrapResult.exceptionOrNull() ?: return bootstrapResult.getOrThrow()
    throw toConversationsException(exception, reason)
}

@PublishedApi
internal suspend fun toConversationsException(
    exception: Throwable,
    reason: ErrorReason,
): ConversationsException {
    return when (exception) {
        is ConversationsException -> exception
        is CancellationException -> ConversationsException(
            ErrorInfo(ErrorReason.Cancelled),
            exception
        )
        is ResponseException -> {
            val httpResponse = exception.response
            getLogger(exception).e("Request error with response: " + httpResponse.receive<String>())
            // A body that does not parse as ErrorResponse gives null, so that branch keeps only
            // the reason and the HTTP status.
            val error = runCatching { httpResponse.receive<ErrorResponse>() }.getOrNull()
            val httpStatusCode = httpResponse.status.value
            // With a parsed body, a nested authServiceCode wins over the top-level code when
            // present, and the HTTP status and reason are kept either way.
            if (error == null) ConversationsException(
                ErrorInfo(reason = reason, statusCode = httpStatusCode),
                exception
            ) else ConversationsException(
                errorInfo = ErrorInfo(
                    code = error.params?.authServiceCode ?: error.code,
                    statusCode = httpStatusCode,
                    message = error.message,
                    reason = reason
                ),
                exception
            )
        }
        else -> ConversationsException(
            ErrorInfo(reason),
            exception
        )
    }
}
