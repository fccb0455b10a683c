/*
 * A one-argument function that ignores its input and returns null.
 */
package app.weight.ui

private val NullMapperFn: Function1<Any?, Nothing?> = { _ -> null }
internal val NullMapper: Function1<Any?, Nothing?> = NullMapperFn
