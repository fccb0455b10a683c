/*
 * A shared do-nothing callback passed as the dialog's dismiss handler.
 */
package rating.dialog

val DismissRequestNoOp = object : () -> Unit {
  override fun invoke() {}
}
