package common

/** The screen that handles a failed call's exception (app.callbacks2.FragmentCallback's onError hands it over). */
interface ErrorHandler {
    fun handleError(e: Exception)
}
