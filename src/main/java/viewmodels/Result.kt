package viewmodels

/**
 * The state of a request a screen observes: loading, its data, or the error that ended it.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    object Loading : Result<Nothing>()
    data class Error(val exception: Throwable? = null) : Result<Nothing>()
}
