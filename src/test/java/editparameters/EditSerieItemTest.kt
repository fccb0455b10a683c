/*
 * Builds one parameter row the way the serie edit screen does and drives it through Robolectric
 * views. row() inflates the serie item layout under the app theme and lets EditSerieItem add its
 * row to the contents container. Each test then finds the field, edit button, title and error
 * views by id. Results are read from two places: the EditSerie passed in, which the row changes in
 * place, and the list the listener fills.
 */
package editparameters

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.training.view.SerieEditListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.EditSerie
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * A serie's parameter rows (EditSerieItem) and their edit button (app.diet2.ClickActionHandler): the first tap
 * opens the field, the second saves what was typed into the serie and tells the listener; a value over the limit is
 * refused with its message and the field stays open.
 */
@RunWith(RobolectricTestRunner::class)
class EditSerieItemTest {

    /**
     * The regional settings handed to every row; under them a distance of 5000 reads "5000 m" in
     * the field.
     */
    private val metric = RegionalConfigurationDataSettings("cm", "kg", "m", "dd/MM/yyyy", 1)
    /**
     * Every serie the listener reports as updated, in call order. Tests compare it with
     * listOf(serie), so one save must add the very instance that was passed in, exactly once.
     */
    private val updated = ArrayList<EditSerie>()
    private val listener = object : SerieEditListener {
        override fun onCancel() = Unit
        override fun onSerieUpdated(serie: EditSerie) {
            updated.add(serie)
        }
        override fun onSaveClicked() = Unit
    }

    /**
     * Stops the global Koin context after each test, so nothing from it carries into the next
     * test.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun row(serie: EditSerie, type: EditParameter): View {
        // The themed wrapper lets the layout's theme attributes resolve when it is inflated
        // outside an activity.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MyApp)
        val screen = android.view.LayoutInflater.from(context).inflate(R.layout.itemview_edit_serie, null)
        val contents = screen.findViewById<LinearLayout>(R.id.ly_contents)!!
        EditSerieItem(serie, true, metric, TimeZoneData("UTC"), type, listener, tintColor = 0xFF1E88E5.toInt())
            .addParameterView(context, screen)
        // The test treats the first child of the contents container as the row for the given
        // parameter.
        return contents.getChildAt(0)
    }

    @Test
    fun repetitionsAreTypedAndSavedIntoTheSerie() {
        val serie = EditSerie(numberRepetition = 8)
        val row = row(serie, EditParameter.REPETITIONS)
        val field = row.findViewById<EditText>(R.id.et_edit_parameter)!!
        val button = row.findViewById<ImageView>(R.id.btn_edit_parameter)!!
        // The field starts with the serie's 8 and no unit, and the title shows the repetitions
        // label.
        assertEquals("8", field.text.toString())
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.txt_repetitions_label),
            row.findViewById<TextView>(R.id.textView_title_edit_parameter)!!.text.toString())

        button.performClick()
        assertTrue(field.isEnabled)
        field.setText("12")
        button.performClick()

        // After the second tap the field is closed again, the typed 12 is now the serie's count,
        // and the listener has been called once.
        assertFalse(field.isEnabled)
        assertEquals(12, serie.numberRepetition)
        assertEquals(listOf(serie), updated)
    }

    @Test
    fun aDistanceOverTheLimitIsRefused() {
        val serie = EditSerie(distance = 5000)
        val row = row(serie, EditParameter.DISTANCE)
        val field = row.findViewById<EditText>(R.id.et_edit_parameter)!!
        val button = row.findViewById<ImageView>(R.id.btn_edit_parameter)!!
        assertEquals("5000 m", field.text.toString())

        button.performClick()
        field.setText("40000")
        button.performClick()

        val error = row.findViewById<TextView>(R.id.tv_edit_serie_error)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.txt_limit_distance, "32000"),
            error.text.toString())
        // A refused value leaves the field open, the serie still at 5000 and the listener
        // uncalled.
        assertTrue(field.isEnabled)
        assertEquals(5000, serie.distance)
        assertTrue(updated.isEmpty())

        field.setText("7000")
        // Typing a new value already hides the error, before any tap.
        assertEquals(View.GONE, error.visibility)
        // One tap now saves, because the field was never closed.
        button.performClick()
        assertEquals(7000, serie.distance)
        assertEquals(listOf(serie), updated)
    }
}
