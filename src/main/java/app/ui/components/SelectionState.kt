/*
 * Lists three selection states, one of them disabled; no behaviour is defined here.
 */
package app.ui.components

enum class SelectionState {
    SELECTED,
    UNSELECTED,
    DISABLE
}
