/*
 * Turns an index into a key by passing items[index] to the selector.
 */
package app.rewards2

class IndexedItemMapper(
    private val items: List<Any?>,
    keySelector: NullKeySelector,
) : (Int) -> Any? {
    private val keySelector: (Any?) -> Any? = keySelector

    override fun invoke(index: Int): Any? = keySelector(items[index])
}
