/*
 * Stores every argument of one ColoredTextButton call as a property, so a Composer can repeat that
 * call.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.ComposerUtilsKt
import kotlin.jvm.internal.Lambda

// Restarts ColoredTextButton with the captured arguments when its scope is recomposed.
public class HeaderAssistantLambda(
  public val changed: Int,
  public val default: Int,
  public val color: Long,
  public val modifier: Modifier,
  public val text: String,
  public val onClick: () -> Unit,
  public val enabled: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  /**
   * Passes the stored changed value with its lowest bit forced on, so 4 becomes 5. The
   * changedFlags argument is not used.
   */
  public override operator fun invoke(composer: Composer, changedFlags: Int) {
    ComposerUtilsKt.ColoredTextButton(
      changed or 0x1,
      default,
      color,
      composer,
      modifier,
      text,
      onClick,
      enabled,
    )
  }
}
