/*
 * Callbacks a test header invokes when its info or add control is selected.
 */
package app.testdata

interface HeaderTestListener {
    fun onInfoSelected()

    fun onAddSelected()
}
