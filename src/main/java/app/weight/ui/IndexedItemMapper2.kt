/*
 * Looks up a list item by index and returns the mapper's result for it; a bad index throws.
 */
package app.weight.ui

class IndexedItemMapper2(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
