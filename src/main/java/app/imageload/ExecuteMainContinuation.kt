// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imageload

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.request.RequestDelegate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the state of RealImageLoader.executeMain between suspensions.
class ExecuteMainContinuation(
    val imageLoader: RealImageLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * Its low bits hold the point at which executeMain resumes.
     */
    var label: Int = 0
    var loader: RealImageLoader? = null
    var requestDelegate: RequestDelegate? = null
    var request: ImageRequest? = null
    var eventListener: EventListener? = null
    var bitmap: Bitmap? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result wrapper is stored as it is, without unwrapping it or rethrowing a
        // failure here.
        this.result = result
        // Sets the top bit of label and keeps the low bits that hold the resume point, then
        // re-enters executeMain with null and 0 as arguments and this object as its continuation.
        this.label = this.label or Int.MIN_VALUE
        return imageLoader.executeMain(null, 0, this)
    }
}
