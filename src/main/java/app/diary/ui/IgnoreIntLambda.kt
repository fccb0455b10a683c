/*
 * A reusable (Int) -> Unit that does nothing with the given index.
 */
package app.diary.ui

object IgnoreIntLambda : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
