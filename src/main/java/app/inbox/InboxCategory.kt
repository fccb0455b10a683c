/*
 * Two inbox categories, whose ordinals follow declaration order with INBOX first.
 */
package app.inbox

enum class InboxCategory {
    INBOX,
    PROFESSIONALS,
}
