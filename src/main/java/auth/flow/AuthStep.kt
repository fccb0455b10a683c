/*
 * Names the steps of the authentication flow, from login through to home.
 */
package auth.flow

enum class AuthStep {
    LOGIN,
    SELECTOR_ACCOUNT,
    PASSWORD,
    TERMS_CONDITIONS,
    INDUCTION,
    VERIFY_EMAIl,
    HOME
}
