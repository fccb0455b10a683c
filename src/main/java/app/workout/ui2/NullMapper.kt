/*
 * Mapper that ignores its input and returns null for every item.
 */
package app.workout.ui2

object NullMapper : (Any?) -> Any? {
	override fun invoke(item: Any?): Any? {
		return null
	}
}
