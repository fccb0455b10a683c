package details

import android.view.View
import app.training.view.SerieEditView
import com.zalnerix.common.entities.api.training.series.EditSerie

// The delete button of one series row (addreplace.adapter.WorkoutDetailsAdapter): when the list can be edited the
// screen asks to confirm and deletes [serie] (SerieEditView.onSerieChanged); otherwise it tells the member the series
// can't be edited (onSaveClicked, as the list's other greyed actions). Missing from the sources; written from its caller.
class SerieClickListener(
    private val editable: Boolean,
    private val serieEditActions: SerieEditView,
    private val serie: EditSerie
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (editable) {
            serieEditActions.onSerieChanged(serie)
        } else {
            serieEditActions.onSaveClicked()
        }
    }
}
