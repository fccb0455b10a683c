/*
 * Chart marker that shows a ready-made text label for the highlighted entry, with a unit appended,
 * and is drawn centred above the touched point.
 */
package app.chart.marker

import android.content.Context
import android.widget.TextView
import com.proyecto.elcomplex.tgcustom.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class WorkoutMarkerView(
  context: Context?,
  private val unit: String,
  private val customMarkerWorkout: ArrayList<String>,
): MarkerView(context, R.layout.marker_view) {

  override fun refreshContent(e: Entry?, highlight: Highlight?) {
    // The entry's x value is the index of its label
    val idx = e!!.x.toInt()
    findViewById<TextView>(R.id.tv_marker_content)?.apply {
      // Because x is truncated, an x of 2.7 selects label 2. Any x must fall within the list's
      // indices. The unit follows the label with no space between them.
      text = "${customMarkerWorkout[idx]}${unit}"
    }

    super.refreshContent(e, highlight)
  }

  override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(),-height.toFloat())
}
