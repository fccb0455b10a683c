/*
 * Always returns null, ignoring its argument, whatever value it receives.
 */
package app.poll2

object NoKeyFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
