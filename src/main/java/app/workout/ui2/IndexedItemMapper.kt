/*
 * Turns an index into a mapped list element; an out-of-range index throws.
 */
package app.workout.ui2

class IndexedItemMapper(
    val items: List<Any?>,
    val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
