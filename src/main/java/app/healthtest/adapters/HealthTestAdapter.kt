package app.healthtest.adapters

/**
 * A health test list's header view type (written from its one user,
 * app.messaging.ViewClickListener, whose header click reads only this constant).
 */
class HealthTestAdapter {
    companion object {
        /** The header's view type: position 0 of every health test list. */
        const val VIEW_TYPE = 0
    }
}
