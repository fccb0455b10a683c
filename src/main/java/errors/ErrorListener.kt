package errors

/** Receives the exception of a failed call (app.callbacks2.FragmentCallback implements it and hands it to its target). */
fun interface ErrorListener {
    fun onError(e: Exception)
}
