package app.ads.ui

object EmptyAction : () -> Unit {
    /**
     * Dismiss requests are swallowed on purpose so the dialog cannot be closed from outside.
     */
    override fun invoke() {
        // Mantener el diálogo sin cerrarlo desde fuera.
    }
}
