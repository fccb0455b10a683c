package app.training.view

import com.zalnerix.common.entities.api.training.series.EditSerie

/**
 * Callbacks for editing one series: cancel, live updates, and the save action.
 */
interface SerieEditListener {
    fun onCancel()
    fun onSerieUpdated(serie: EditSerie)
    fun onSaveClicked()

    /** The series row's click as listeners.ViewClickListener 28 names it (EditSerieViewHolder's row): the save action. */
    fun onEditSerie() = onSaveClicked()
}
