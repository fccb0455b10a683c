package app.workout.ui2

/**
 * Function value that ignores its argument and always returns null.
 */
val NullResultLambda: (Any) -> Any? = { null }
