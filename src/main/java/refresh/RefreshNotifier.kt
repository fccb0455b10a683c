package refresh

/**
 * A pull-to-refresh callback (app.callbacks2.FragmentCallback implements [RefreshListener] with its
 * onRefresh, beside SwipeRefreshLayout's).
 */
object RefreshNotifier {
    fun interface RefreshListener {
        fun onRefresh()
    }
}
