package app.result

/** Runs [block] with the data when this is a success; answers this result, for chaining. */
inline fun <T> Result<T>.asSuccess(block: (T) -> Unit): Result<T> = also { if (it is Result.Success) block(it.data) }

/** Runs [block] when this is a failure; answers this result, for chaining. */
inline fun <T> Result<T>.asFail(block: (Result.Failure<T>) -> Unit): Result<T> = also { if (it is Result.Failure) block(it) }
