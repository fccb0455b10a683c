/*
 * Maps an index to keyMapper(list[index]); an out-of-range index throws.
 */
package app.workout.ui2

class IndexedItemMapper(
	private val list: List<Any?>,
	private val keyMapper: (Any?) -> Any?
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		return keyMapper(list[index])
	}
}
