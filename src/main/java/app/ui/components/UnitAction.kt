/*
 * A single shared no-op callback, usable wherever () -> Unit is expected.
 */
package app.ui.components

internal object UnitAction:Function0<Unit> {
    override fun invoke(){
    }
}
