/*
 * Suspending lambda that creates a RealInterceptorChain over the loader's interceptors and returns
 * the result of proceeding with the request.
 */
package app.imageload

import android.graphics.Bitmap
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.CoroutineScope

// Runs the interceptor chain for the request handled by executeMain.
class ExecuteMainResultCoroutine(
    val request: ImageRequest,
    val imageLoader: RealImageLoader,
    val size: Size,
    val eventListener: EventListener,
    val bitmap: Bitmap?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The chain starts at index 0 with the request as both initial and current request; the
        // final flag is true only when a bitmap was supplied.
        return RealInterceptorChain(
            request, imageLoader.interceptors, 0, request, size, eventListener, bitmap != null
        ).proceed(request)
    }
}
