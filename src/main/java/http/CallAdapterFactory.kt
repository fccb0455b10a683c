/*
 * get inspects each declared return type. It returns null for anything that is not Deferred, so
 * Retrofit moves on to its other factories. Deferred<Response<X>> goes to ResponseAdapter and any
 * other Deferred<X> goes to BodyAdapter. Each adapter creates a CompletableDeferred, links its
 * cancellation to the call, enqueues the call, and completes the deferred from Retrofit's
 * callback.
 */
package http

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets the Retrofit APIs return Deferred<T> (the body; a non-2xx answer completes it with
 * HttpException) or Deferred<Response<T>> (the whole answer). The call starts at once and is
 * cancelled when the Deferred is cancelled. [variant] is the merged-factory index the callers
 * pass; 0, the only one used, is this Deferred adapter.
 */
class CallAdapterFactory(private val variant: Int) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, and it then tries
        // the next one.
        if (getRawType(returnType) != Deferred::class.java) return null
        val inner = getParameterUpperBound(0, returnType as ParameterizedType)
        return if (getRawType(inner) == Response::class.java) {
            // For Deferred<Response<User>> the response type is User. The converter reads a User
            // body, but the caller receives the whole Response.
            ResponseAdapter<Any>(getParameterUpperBound(0, inner as ParameterizedType))
        } else {
            BodyAdapter<Any>(inner)
        }
    }

    private class BodyAdapter<T>(private val type: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = type
        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Runs on every completion, but only a cancelled deferred cancels the HTTP call. A
            // normal completion leaves the finished call untouched.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // isSuccessful means a 2xx status. A null body, such as on 204, completes the
                    // deferred with null cast to T.
                    if (response.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        deferred.complete(response.body() as T)
                    } else {
                        // Awaiting then throws HttpException, which carries the status code and
                        // error body.
                        deferred.completeExceptionally(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Network and conversion failures arrive here, and await rethrows them.
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }

    private class ResponseAdapter<T>(private val type: Type) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType(): Type = type
        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Every HTTP status completes normally, so callers must check isSuccessful
                    // themselves. Only onFailure makes await throw.
                    deferred.complete(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }
}
