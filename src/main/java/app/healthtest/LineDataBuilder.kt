package app.healthtest

import android.content.Context
import app.chart.ChartData
import app.chart.ChartDataSet
import app.charting.ChartEntry
import app.ui.support.DateFormatter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

class LineDataBuilder(
    private val measurements: ArrayList<MeasurementsDataItem>,
    private val viewModel: MeasurementsViewModel,
    private val context: Context,
) {
    fun build(): ChartData {
        // Only the last four items in list order are kept, then sorted by date, so the chart shows
        // at most four points in date order.
        val labels = measurements.takeLast(4).sortedBy { it.date }

        return ChartData(
            labels = labels.map { DateFormatter.format(context, it.date) },
            listChartDataSet = listOf(
                ChartDataSet(
                    id = R.color.color_line_chart_default,
                    entries = labels.mapIndexed { index, item ->
                        ChartEntry(
                            // Centimetres are converted to inches unless the user's unit is cm
                            xValue = index, yValue = if (viewModel.settingsRepository.getMeasurementUnits().centimetersText != "cm") {
                                (item.perimeter.toDouble()/2.54).toFloat()
                            } else {
                                item.perimeter.toFloat()
                            }
                        )
                    },
                    label = viewModel.settingsRepository.getMeasurementUnits().centimetersText,
                )
            ),
            textColor = R.color.text_color_chart,
            typeface = R.font.roboto_bold,
        )
    }
}
