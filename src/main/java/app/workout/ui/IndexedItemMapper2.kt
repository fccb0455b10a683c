package app.workout.ui

/**
 * Aplica [itemMapper] al elemento de [items] en la posición indicada.
 */
class IndexedItemMapper2(
  private val items: List<Any?>, private val itemMapper: (Any?) -> Any?
) : Function1<Int, Any?> {
  /**
   * The index must be within items; otherwise items[index] throws.
   */
  override fun invoke(index: Int): Any?  = itemMapper(items[index])
}
