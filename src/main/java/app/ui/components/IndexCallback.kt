/*
 * Wraps a fixed index in a no-argument lambda that passes it to onIndexSelected.
 */
package app.ui.components

fun IndexCallback(index: Int, onIndexSelected: (Int) -> Unit):() ->  Unit = {
    onIndexSelected(index)
}
