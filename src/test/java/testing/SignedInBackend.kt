package testing

import stubs.backend.BackendStandIn

/**
 * Starts the backend stand-in and signs its member in the way [signInMember] does; koin-compose's
 * cached default Koin is reset first (resetKoinComposeDefaults).
 */
fun signedInMember(): BackendStandIn {
    resetKoinComposeDefaults()
    val backend = BackendStandIn().start()
    signInMember(backend)
    return backend
}
