package com.twilio.conversations

/**
 * Exception carrying the [ErrorInfo] that describes a failure.
 *
 * @param errorInfo [ErrorInfo] error_info.
 * @param cause     [Throwable]
 */
public class ConversationsException(
    public val errorInfo: ErrorInfo,
    cause: Throwable? = null,
) : Exception(errorInfo.toString(), cause)
