/*
 * Singleton () -> Unit whose invoke does nothing, for clicks that need no effect.
 */
package app.ui.components

private object NoOpClickAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
