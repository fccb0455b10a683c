/*
 * Always throws NullPointerException, so it never returns a Boolean to callers.
 */
package legacy.chat.viewmodels

internal suspend fun LegacyMyChatViewModel.fetchActiveConversations(): Boolean {
    throw NullPointerException()
}
