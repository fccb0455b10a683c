/*
 * Lists the three states the show-more button moves between.
 */
package app.notifications

enum class LoadMoreState {
    SHOW_MORE, LOADING, NOT_SHOW_MORE
}
