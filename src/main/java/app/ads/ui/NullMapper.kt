/*
 * Function object taking any single argument and always returning null.
 */
package app.ads.ui

object NullMapper : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
