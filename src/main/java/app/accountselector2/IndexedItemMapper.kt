package app.accountselector2

import com.zalnerix.common.entities.api.login.Account

// Maps a list index to the mapper's value for the item at that index.
class IndexedItemMapper(
	val items: List<Account>,
	val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
	/**
	 * Throws IndexOutOfBoundsException if the index is outside items. The LazyColumn only passes
	 * indices below accounts.size.
	 */
	override fun invoke(index: Int): Any? {
		val item = items[index]
		return mapper(item)
	}
}
