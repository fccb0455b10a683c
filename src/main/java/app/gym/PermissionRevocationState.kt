/*
 * Enumerates three permission states, with no data or behaviour attached.
 */
package app.gym

enum class PermissionRevocationState{
    SOME_OR_ALL_PERMISSIONS_REVOCATED,
    SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT,
    PERMISSIONS_NOT_CONSULTED
}
