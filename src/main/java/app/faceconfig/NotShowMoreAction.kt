/*
 * A click handler for the link button; each call passes NOT_SHOW_MORE to the wrapped callback.
 */
package app.faceconfig

import app.gym.ConfigAction

class NotShowMoreAction(private val onClickAction: (action: ConfigAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAction(ConfigAction.NOT_SHOW_MORE)
    }
}
