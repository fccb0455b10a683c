/*
 * Forwards any click to the owner's right-icon handler, ignoring the clicked view.
 */
package app.ui.components

import android.view.View

internal class PrimaryClickListener(private val owner: HeaderAssistantConfig) : View.OnClickListener {
	override fun onClick(v: View) {
		owner.onClickRightIcon()
	}
}
