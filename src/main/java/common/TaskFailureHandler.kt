package common

/** Receives the exception of a failed task (app.callbacks2.CallbackDispatcher's onFailure hands it over). */
interface TaskFailureHandler {
    fun onError(e: Exception)
}
