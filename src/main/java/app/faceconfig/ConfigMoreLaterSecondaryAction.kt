/*
 * A click handler for the secondary button that reports CONFIG_MORE_LATER, the same action as the
 * close icon and dismissal.
 */
package app.faceconfig

import app.gym.ConfigAction

class ConfigMoreLaterSecondaryAction(private val onClickAction: (action: ConfigAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAction(ConfigAction.CONFIG_MORE_LATER)
    }
}
