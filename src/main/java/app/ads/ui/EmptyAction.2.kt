package app.ads.ui

/**
 * A no-op click handler with nothing to run.
 */
object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
