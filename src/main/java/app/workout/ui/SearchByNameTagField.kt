/*
 * Renders one lazy-list item that holds a search text field bound to a shared string state. Each
 * composition resolves the label and placeholder text through ClockFormatter and pads the field.
 * It passes a handler that writes typed text back into the state, so the field shows it on the
 * next recomposition. The handler is remembered rather than rebuilt on every pass.
 */
package app.workout.ui

import app.ui.components.SearchTextField
import com.proyecto.elcomplex.tgcustom.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import na.ClockFormatter
import ui.modifier.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Ítem de la lista con el campo de búsqueda por etiqueta.
 *
 * @property searchState Estado mutable del texto de búsqueda.
 */
class SearchByNameTagField(
  private val searchState: MutableState<String>
) : Function3<LazyItemScope, Composer?, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    item: LazyItemScope, composer: Composer?, changed: Int
  ) {
    // When the changed flags mark the inputs unchanged and the composer is skipping, the item
    // keeps its previous output.
    if ((changed and 0x51) == 16 && composer!!.skipping) {
      composer.skipToGroupEnd()
    } else {
      val label = ClockFormatter.getString(R.string.txt_search_by_nametag, composer!!)
      val placeholder = ClockFormatter.getString(R.string.txt_name_tag, composer)
      val value = searchState.value
      val modifier = Modifier.padding(16f, 20f, 16f)
      // Recuerda el manejador de texto mientras no cambie el estado
      composer.startReplaceableGroup(1157296644)
      val searchChanged = composer.changed(searchState)
      var onValueChange = composer.rememberedValue()
      // A new handler is built on first composition, when nothing is remembered yet, or when
      // searchState is a different object.
      if (searchChanged || onValueChange == Composer.Empty) {
        onValueChange = TextChangeHandler(searchState)
        composer.updateRememberedValue(onValueChange)
      }
      composer.endReplaceableGroup()
      SearchTextField(
        modifier = modifier,
        label = label,
        value = value,
        placeholder = placeholder,
        onValueChange = onValueChange as (String) -> Unit
      )
    }
  }
}
