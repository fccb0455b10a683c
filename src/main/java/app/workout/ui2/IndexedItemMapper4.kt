/*
 * Returns mapper applied to the item at idx; an out-of-range idx throws.
 */
package app.workout.ui2

class IndexedItemMapper4(private val items: List<Any?>, private val mapper: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = idx.let { mapper(items[it]) }
}
