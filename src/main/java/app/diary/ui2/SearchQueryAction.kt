/*
 * Forwards each query string to onAction as a SearchQueryEvent; empty strings are forwarded too.
 */
package app.diary.ui2

import app.home.HomeAction

@Suppress("LambdaName")
internal class SearchQueryAction(
    private val onAction: (HomeAction) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(query: String): Unit =
        onAction(HomeAction.SearchQueryEvent(query = query))
}
