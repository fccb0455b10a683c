/*
 * Zero-argument function object that hands its stored idRoom to listener on each invoke.
 */
package app.ui.calls

class AcceptCallback (
    val idRoom:String,
    val listener: (String) -> Unit
): (() -> Unit) {
    override fun invoke() {
        listener.invoke(idRoom)
    }

}
