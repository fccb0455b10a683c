/*
 * Returns null for every input, whatever item it receives.
 */
package app.accountselector2

object NullMapper : (Any?) -> Any? {
	override fun invoke(item: Any?): Any? {
		return null
	}
}
