/*
 * Empty lambda taking an Int, used where an index callback must be ignored.
 */
package app.classes.list

internal val noOpIntCallback: (Int) -> Unit = {}
