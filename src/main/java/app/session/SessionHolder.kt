package app.session

/**
 * The signed-in member's session kept in memory while the app runs; null once signed off.
 */
object SessionHolder {
    var current: Any? = null
}

/**
 * Data of the session cached in memory; cleared on sign-off.
 */
object SessionCache {
    var data: Any? = null
}
