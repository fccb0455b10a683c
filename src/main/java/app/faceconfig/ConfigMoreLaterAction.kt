/*
 * Turns the screen's action callback into a no-argument click handler that always reports
 * CONFIG_MORE_LATER; configScreen uses it for the header's close icon.
 */
package app.faceconfig

import app.gym.ConfigAction

class ConfigMoreLaterAction(private val onClickAction: (action: ConfigAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAction.invoke(ConfigAction.CONFIG_MORE_LATER)
    }
}
