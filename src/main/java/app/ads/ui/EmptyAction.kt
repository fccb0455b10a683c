package app.ads.ui

/**
 * A no-op click handler with nothing to run.
 */
object EmptyAction : () -> Unit {
    /**
     * Dismiss requests are swallowed on purpose so the dialog cannot be closed from outside.
     */
    override fun invoke() {
        // Mantener el diálogo sin cerrarlo desde fuera.
    }
}
