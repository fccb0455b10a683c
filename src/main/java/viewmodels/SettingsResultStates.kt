package viewmodels

/**
 * A settings screen's result before any request is answered (the delete-account, data-download
 * and data-access screens set their binding's originResult to 0 for it).
 */
object InitialState

/** The password change was refused: the new password and its repetition differ (originResult -1). */
object NotPasswordLoginResult
