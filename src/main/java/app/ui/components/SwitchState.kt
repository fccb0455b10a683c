/*
 * Three states a switch can take: enabled, disabled or cancelled.
 */
package app.ui.components

enum class SwitchState {
    ENABLED,
    DISABLED,
    CANCEL
}
