/*
 * Forwards any click to the owner's edit-photo handler, ignoring the view.
 */
package app.ui.components

import android.view.View

internal class SecondaryClickListener(private val owner: HeaderAssistantConfig) : View.OnClickListener {
	override fun onClick(v: View) {
		owner.onClickEditPhoto()
	}
}
