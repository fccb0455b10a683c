/*
 * Coroutine context element stored under CoroutineExceptionHandler.Key, so uncaught exceptions
 * from root coroutines started with it are passed to handleException instead of the default
 * handling.
 */
package app.imageload

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ImageLoaderExceptionHandler(val imageLoader: RealImageLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught exceptions are ignored.
    }
}
