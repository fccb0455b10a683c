package app.healthtest.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.testdata.HeaderTestData
import app.ui.binding2.ScorePercentageBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.commonfunctions.ui.HeaderAssistant

/**
 * The Cooper test list's header row (CooperTestAdapter; absent from the sources, written from it): the header
 * variant of ScorePercentageBinding (layout content_cooper_test): the assistant in progressBar, the chart in
 * titleText, the legend in subscoreText, the title in subtitleText, the no-data text in detailsAction and the
 * legend's unit in scoreText.
 */
class CooperHeaderViewHolder(val binding: ScorePercentageBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Fills the header: title, the arrows (left closes the test, right opens the units settings), the chart or "no results". */
    fun mapToUi(data: HeaderTestData, useMiles: Boolean) {
        binding.subtitleText.text = data.title
        val assistant = binding.progressBar as HeaderAssistant
        assistant.setOnClickLeftListener(CancelClickListener(data, 3))
        assistant.setOnClickRightListener(ConfirmClickListener(data, 3))
        val chart = binding.titleText as LineChartExt
        if (data.isEmpty) {
            binding.subscoreText.visibility = View.GONE
            chart.visibility = View.GONE
            binding.detailsAction.visibility = View.VISIBLE
        } else {
            binding.subscoreText.visibility = View.VISIBLE
            chart.visibility = View.VISIBLE
            data.lineChartData?.let(chart::setLineData)
            binding.detailsAction.visibility = View.GONE
            binding.scoreText.text = binding.root.context.getString(
                if (useMiles) R.string.txt_cooper_distance_miles else R.string.txt_cooper_distance_meters
            )
        }
    }
}
