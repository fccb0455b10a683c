/*
 * Seven named screen identifiers used by the selector navigation flow.
 */
package app.navigation

enum class SelectorScreen {
    SELECTOR_CENTER,
    SELECTOR_ACCOUNT,
    CHANGE_PASSWORD,
    TERMS_CONDITION,
    INDUCTION,
    VERIFY_EMAIL,
    HOME
}
