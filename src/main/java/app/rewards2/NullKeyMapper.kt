/*
 * Key function that maps any item, including null, to a null key.
 */
package app.rewards2

internal object NullKeyMapper : Function1<Any?, Any?> {
  public override fun invoke(item: Any?): Any? = null
}
