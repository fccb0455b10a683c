/*
 * Chart marker that shows the highlighted entry's y value, rounded to two decimals and formatted,
 * followed by a unit, and drawn above the touched point.
 */
package app.chart.marker

import android.content.Context
import android.widget.TextView
import app.utils.formatNumber
import app.utils.roundDecimals
import com.proyecto.elcomplex.tgcustom.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class UnitMarkerView(context: Context?, private val unit: String): MarkerView(context, R.layout.marker_view) {

  override fun refreshContent(e: Entry?, highlight: Highlight?) {
    findViewById<TextView>(R.id.tv_marker_content)?.apply {
      val data = String.format(
        "%s %s",
        formatNumber(roundDecimals(2, e!!.y)),
        unit
      )
      // Every space in the result is removed, including the one the format string puts before the
      // unit, so the unit ends up directly against the number.
      text = data.replace(" ","")
    }

    super.refreshContent(e, highlight)
  }

  /**
   * Shifting left by half the width and up by the full height centres the marker just above the
   * point.
   */
  override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(),-height.toFloat())

}
