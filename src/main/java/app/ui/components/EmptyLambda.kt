/*
 * A shared zero-argument function object whose invocation does nothing.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda

object EmptyLambda : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {}
}
