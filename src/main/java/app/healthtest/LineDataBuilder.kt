package app.healthtest

import android.content.Context
import chart.ChartData
import chart.ChartDataSet
import com.github.mikephil.charting.data.Entry as ChartEntry
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

class LineDataBuilder(
    private val measurements: ArrayList<MeasurementsDataItem>,
    private val viewModel: MeasurementsViewModel,
    private val context: Context,
) {
    fun build(): ChartData {
        // Sorted by date, then the last four are kept, so the chart shows at most the four most
        // recent points in date order.
        val labels = measurements.sortedBy { it.date }.takeLast(4)

        return ChartData(
            labels = labels.map { DateUtils.format(context, it.date) },
            dataSets = arrayListOf(
                ChartDataSet(
                    color = R.color.color_line_chart_default,
                    entries = ArrayList(labels.mapIndexed { index, item ->
                        ChartEntry(
                            // Centimetres are converted to inches unless the user's unit is cm
                            index.toFloat(), if (viewModel.settingsRepository.getSettings().centimetersText != "cm") {
                                (item.perimeter.toDouble()/2.54).toFloat()
                            } else {
                                item.perimeter.toFloat()
                            }
                        )
                    }),
                    unit = viewModel.settingsRepository.getSettings().centimetersText,
                )
            ),
            textColor = R.color.text_color_chart,
            font = R.font.roboto_bold,
        )
    }
}
