package workout.ui

/**
 * Maps the element at the given index of a list through the given function.
 */
class IndexedItemMapper2(
    val items: List<Any?>,
    val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws instead of returning null.
        return mapper(items[index])
    }
}
