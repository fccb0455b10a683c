/*
 * A shared do-nothing callback, the default for the config's back action.
 */
package rating.dialog

val NoOpAction = object : () -> Unit {
  override fun invoke() {}
}
