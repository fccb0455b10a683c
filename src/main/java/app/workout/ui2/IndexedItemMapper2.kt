package app.workout.ui2

/**
 * Callback that maps an index to the list item at that index, passed through [mapper].
 */
class IndexedItemMapper2<T, R>(
    private val items: List<T>,
    private val mapper: (T) -> R
) : (Int) -> R {
    /**
     * Throws IndexOutOfBoundsException for an index outside the list, so callers must keep indices
     * within items.size.
     */
    override fun invoke(index: Int): R {
        return mapper(items[index])
    }
}
