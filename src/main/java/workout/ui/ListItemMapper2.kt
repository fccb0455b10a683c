/*
 * Calling it with an index applies itemContent to that list element, and an out-of-range index
 * throws.
 */
package workout.ui

class ListItemMapper2(
    val items: List<*>,
    val itemContent: (Any?) -> Any?,
) {
    operator fun invoke(it: Int): Any? = items[it].let(itemContent)
}
