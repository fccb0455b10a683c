/*
 * A click handler for the primary button; each call passes CONFIG_NOW to the wrapped callback.
 */
package app.faceconfig

import app.gym.ConfigAction

class ConfigNowAction(private val onClickAction: (action: ConfigAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAction(ConfigAction.CONFIG_NOW)
    }
}
