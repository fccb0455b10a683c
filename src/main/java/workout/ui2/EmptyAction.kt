/*
 * Shared no-argument lambda that does nothing, used for callbacks a screen ignores.
 */
package workout.ui2

val EmptyAction = { }
