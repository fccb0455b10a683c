package com.zalnerix.common.entities.api

/**
 * The answer to a password change: [d] wraps the outcome, a JSON text whose "resultado" is "true"
 * when the password was changed (DataAccessSettingsViewModel.changePassword reads `d.d`).
 */
class ChangePassword(val d: ChangePasswordOutcome)

/** The outcome's JSON text (e.g. {"resultado":"true"}). */
class ChangePasswordOutcome(val d: String)
