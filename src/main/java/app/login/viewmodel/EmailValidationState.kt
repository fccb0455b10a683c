/*
 * Enumerates the three states an email validation can end in.
 */
package app.login.viewmodel

enum class EmailValidationState {
    EMAIL_VALIDATE,
    EMAIL_IN_USED,
    SERVER_ERROR
}
