/*
 * A do-nothing function object, used as the default click callback.
 */
package app.editparam

object ClickForwarder : () -> Unit {
    override fun invoke(): Unit = Unit
}
