/*
 * Key function that ignores its item and returns null for every item.
 */
package app.rewards2

internal object NullIndexKeyMapper : Function1<Any?, Any?> {
  public override fun invoke(item: Any?): Any? = null
}
