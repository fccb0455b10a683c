/*
 * Shared lambda that takes a Boolean and does nothing, used for toggle callbacks a screen ignores.
 */
package workout.ui2

val EmptyBooleanAction = { _: Boolean -> }
