package workout.ui

/**
 * A local helper class that implements the invoke operator
 * to map a list index to the mapper's result for the item at that index.
 */
private class ListItemMapper(
    private val list: List<Any?>, private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * An index outside the list throws, because the list is read before the mapper runs.
     */
    override fun invoke(index: Int): Any? = mapper(list[index])
}
