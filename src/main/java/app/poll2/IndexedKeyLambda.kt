package app.poll2

/**
 * Invokes with the item according to the provided index.
 */
class IndexedKeyLambda(
    private val items: List<Any>,
    private val keyFunction: (Any?) -> Any?,
) : Function1<Int, Any?> {
    /**
     * Throws if index is outside the items list.
     */
    override fun invoke(index: Int): Any? {
        return keyFunction(items[index])
    }
}
