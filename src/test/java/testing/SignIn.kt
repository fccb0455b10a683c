package testing

import android.content.Context
import stubs.backend.BackendStandIn

/**
 * Signs the member in the way [signInMember] does (device online, one member of one centre, logged in
 * through the app's LoginRepository). Returns the member's username.
 */
@Suppress("UNUSED_PARAMETER")
fun signIn(backend: BackendStandIn, context: Context): String {
    signInMember(backend)
    return MEMBER
}
