package app.weight.ui

/**
 * Maps any input to null, whatever the argument.
 */
internal val NullMapper: Function1<Any?, Nothing?> = NullMapperFn
private val NullMapperFn: Function1<Any?, Nothing?> = { _ -> null }
