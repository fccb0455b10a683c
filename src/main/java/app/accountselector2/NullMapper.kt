package app.accountselector2

object NullMapper : (Any?) -> Any? {
	/**
	 * Always returns null, so every item gets the same null content type.
	 */
	override fun invoke(p1: Any?): Any? {
		return null
	}
}
