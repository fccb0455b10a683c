/*
 * Singleton () -> Unit whose invoke does nothing, for callbacks that need no effect.
 */
package app.ui.components

private object NoOpAction2 : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
