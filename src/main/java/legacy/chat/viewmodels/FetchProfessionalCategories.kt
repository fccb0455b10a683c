/*
 * Always throws NullPointerException, so it never yields its Boolean result.
 */
package legacy.chat.viewmodels

internal suspend fun LegacyMyChatViewModel.fetchProfessionalCategories(): Boolean {
    throw NullPointerException()
}
