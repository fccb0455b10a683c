package app.result

/**
 * Failure carries a value as well as a nullable exception, so a failed result can still return
 * data (an ErrorData from the server, for example); both may be absent.
 */
sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>()
    class Failure<T>(val value: Any? = null, val exception: Throwable? = null) : Result<T>()
}
