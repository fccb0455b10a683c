package app.workout.ui

import com.zalnerix.common.entities.api.workout.tags.TagItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Alterna el estado de selección de una etiqueta con las siguientes reglas:
 *
 * 1. Si se toca la etiqueta "-1" ya seleccionada → limpia todas las selecciones.
 * 2. Si se toca la etiqueta "-1" sin estar seleccionada → deja solo "-1".
 * 3. Si la etiqueta estaba seleccionada y "-1" no → la elimina.
 * 4. Si la etiqueta no estaba y "-1" sí → quita "-1" y añade la etiqueta.
 * 5. Si no estaban ni la etiqueta ni "-1" → añade la etiqueta.
 *
 * @property tag Etiqueta sobre la que se alterna la selección.
 * @property selectedTagsState Mapa mutable de etiquetas seleccionadas.
 */
class ToggleTagSelection(
  private val tag: TagItem,
  private val selectedTagsState: MutableState<SnapshotStateMap<String, TagItem>>
) : Function0<Unit> {
  /**
   * Id "-1" is exclusive: it never stays selected alongside other tags. Each branch reads the map
   * again, so the checks always see the current contents.
   */
  override fun invoke() {
    when {
      tag.id == "-1" &&
        getTagMap(selectedTagsState).containsKey("-1") -> {
        // Tapping "-1" when it is already selected leaves nothing selected.
        getTagMap(selectedTagsState).clear()
      }

      tag.id == "-1" &&
        !getTagMap(selectedTagsState).containsKey("-1") -> {
        // Other tags are cleared first so that "-1" ends up as the only entry.
        getTagMap(selectedTagsState).clear()
        getTagMap(selectedTagsState)[tag.id] = tag
      }

      getTagMap(selectedTagsState).containsKey(tag.id) &&
        !getTagMap(selectedTagsState).containsKey("-1") -> {
        // Removing a normal tag here cannot leave "-1" mixed with other tags, because "-1" is
        // absent.
        getTagMap(selectedTagsState).remove(tag.id)
      }

      !getTagMap(selectedTagsState).containsKey(tag.id) &&
        getTagMap(selectedTagsState).containsKey("-1") -> {
        // "-1" is removed before adding, so choosing a specific tag replaces "-1".
        getTagMap(selectedTagsState).remove("-1")
        getTagMap(selectedTagsState)[tag.id] = tag
      }

      !getTagMap(selectedTagsState).containsKey(tag.id) &&
        !getTagMap(selectedTagsState).containsKey("-1") -> {
        getTagMap(selectedTagsState)[tag.id] = tag
      }
    }
  }
}
