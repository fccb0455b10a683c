package app.training.view

import com.zalnerix.common.entities.api.training.series.EditSerie

/**
 * Adds to the edit callbacks the outcomes shown to the user, including the execution picked (onSerieRemoved, by its id).
 */
interface SerieEditView : SerieEditListener {
    fun onSerieChanged(serie: EditSerie)

    fun onSerieSaved(serie: EditSerie)

    fun onSerieRemoved(position: Int)

    fun onBackPressed()

    fun showMessage(message: String)

    /** The header's history button as listeners.ViewClickListener's last kind names it (ActionsConstants): the exercise's history. */
    fun onSerieAction() = onBackPressed()
}
