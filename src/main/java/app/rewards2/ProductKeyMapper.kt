/*
 * Turns a list index into the key that keySelector derives from the item there.
 */
package app.rewards2

private class ProductKeyMapper(
  private val items: List<Any?>,
  private val keySelector: (Any?) -> Any?,
) : Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? = keySelector(items[index])
}
