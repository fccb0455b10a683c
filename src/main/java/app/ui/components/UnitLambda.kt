/*
 * A shared no-op lambda for callbacks that need no action.
 */
package app.ui.components

val UnitLambda: () -> Unit = {}
