package app.result

/**
 * Failure carries a value as well as a nullable exception, so a failed result can still return
 * data, and the exception may be absent.
 */
sealed class Result<out T> {
    class Success<T : Any>(val data: T) : Result<T>()
    class Failure<T>(val value: T, val exception: Throwable?) : Result<T>()
}
