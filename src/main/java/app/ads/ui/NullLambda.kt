/*
 * A one-argument function object that ignores its argument and returns null.
 */
package app.ads.ui

object NullLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
