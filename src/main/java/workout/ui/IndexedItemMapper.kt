/*
 * Maps an index to the delegate's result for the list item at that index.
 */
package workout.ui

class IndexedItemMapper<T, R>(
    private val items: List<T>,
    private val delegate: (T) -> R,
) : (Int) -> R {
    override fun invoke(index: Int): R = delegate(items[index])
}
