/*
 * Shows a blood pressure test as a list. Position 0 is a header with assistant, chart, legend and
 * title, and each later position shows one measurement from bloodPressureTestData.values. View
 * type 0 marks the header and 1 the value rows; onCreateViewHolder builds the matching holder, and
 * onBindViewHolder routes by holder class to bindHeader or bindBloodPressure. The header's views
 * are looked up one by one, and a NullPointerException naming the resource is thrown when one is
 * absent. Both data objects are fixed at construction.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.LabeledIconBinding
import app.databinding.ItemTableTestInfoBinding
import app.databinding.LegendBinding
import app.messaging.DispatchingClickListener
import app.testdata.HeaderTestData
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo
import com.zalnerix.commonfunctions.ui.HeaderAssistant

/**
 * data feeds only the header; bloodPressureTestData feeds the value rows and the legend averages.
 */
class BloodPressureAdapter(private val data: HeaderTestData,
                           private val bloodPressureTestData: BloodPressureInfo): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adds one item for the header: 4 values give 5 items, with positions 1..4 mapping to values
     * 0..3.
     */
    override fun getItemCount(): Int {
        return (bloodPressureTestData.values.size + 1);
    }

    /**
     * Must agree with the when in onCreateViewHolder, which treats 0 as the header and any other
     * type as a value row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * Routing by holder class relies on getItemViewType giving position 0, and only position 0,
     * the HeaderViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, data)
            else -> bindBloodPressure(holder as BloodPressureValueViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // Inflated against parent without attaching, because RecyclerView adds the item
                // view itself.
                val view =  LayoutInflater.from(parent.context).inflate(R.layout.content_blood_pressure_test,parent,false)
                val assistant = ViewBindings.findChildViewById<HeaderAssistant>(view, R.id.header_assistant)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header_assistant))
                val chart = ViewBindings.findChildViewById<LineChartExt>(view, R.id.line_chart_blood_pressure_test)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_chart_blood_pressure_test))
                // The legend is a child view searched on its own; it must be a LinearLayout for
                // the cast into LegendBinding below.
                val legendView = ViewBindings.findChildViewById<View>(view, R.id.ly_legend)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ly_legend))

                // The legend must hold all of its views, even those that are not kept
                ViewBindings.findChildViewById<RelativeLayout>(legendView, R.id.left_blood_pressure)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.left_blood_pressure))
                ViewBindings.findChildViewById<LinearLayout>(legendView, R.id.ly_color_diastotic_data_test)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.ly_color_diastotic_data_test))
                ViewBindings.findChildViewById<LinearLayout>(legendView, R.id.ly_color_pulse_data_test)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.ly_color_pulse_data_test))
                ViewBindings.findChildViewById<LinearLayout>(legendView, R.id.ly_color_systotic_data_test)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.ly_color_systotic_data_test))
                ViewBindings.findChildViewById<RelativeLayout>(legendView, R.id.middle_blood_pressure)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.middle_blood_pressure))
                ViewBindings.findChildViewById<RelativeLayout>(legendView, R.id.right_blood_pressure)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.right_blood_pressure))
                ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_data_decoration_test_left_bottom)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_data_decoration_test_left_bottom))
                ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_data_decoration_test_left_top)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_data_decoration_test_left_top))
                ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_data_decoration_test_middle_bottom)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_data_decoration_test_middle_bottom))
                ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_data_decoration_test_middle_top)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_data_decoration_test_middle_top))
                ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_data_decoration_test_right_bottom)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_data_decoration_test_right_bottom))
                ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_data_decoration_test_right_top)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_data_decoration_test_right_top))
                // Only these three legend TextViews are kept, and bindHeader writes the averages
                // into them.
                val diastolicValue = ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_diastotic_value)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_diastotic_value))
                val pulseValue = ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_pulse_value)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_pulse_value))
                val systolicValue = ViewBindings.findChildViewById<TextView>(legendView, R.id.tv_systotic_value)
                    ?: throw NullPointerException("Missing required view with ID: " + legendView.resources.getResourceName(R.id.tv_systotic_value))
                // The casts of legendView here and of view below throw ClassCastException if those
                // roots are not LinearLayouts.
                val legend = LegendBinding(legendView as LinearLayout, diastolicValue, pulseValue, systolicValue)

                val notDataText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_health_test_not_data)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_health_test_not_data))
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_health_test_title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_health_test_title))
                // bindHeader later casts this binding's fields back to concrete view types, so the
                // views passed here must match what those casts expect.
                val binding = LabeledIconBinding(view as LinearLayout, assistant, chart, legend, notDataText, titleText, 2)
                return HeaderViewHolder(binding)
            }
            else -> {
                val binding = ItemTableTestInfoBinding
                    .inflate(LayoutInflater.from(parent.context), parent)
                return BloodPressureValueViewHolder(binding)
            }
        }
    }

    private fun bindBloodPressure(holder: BloodPressureValueViewHolder, position: Int) {
        // position - 1 skips the header, so position 1 shows values[0]. This method is only
        // reached for positions above 0.
        val bloodValue = bloodPressureTestData.values[position - 1]
        val tableData = bloodPressureTestData.tableData

        holder.binding.apply {
            dateText.text = DateUtils.format(holder.itemView.context, bloodValue.date)
            // fcr is converted to a string and formatted into txt_fcr_label.
            valueText.text = holder.itemView.context.getString(
                R.string.txt_fcr_label,
                bloodValue.fcr.toString()
            )

            val inflater = LayoutInflater.from(holder.itemView.context)

            // Clears views added by an earlier bind, then adds header and row views for this one.
            contentLayout.removeAllViews()
            // With null tableData, the row holds no table views at all after the clear above.
            if (tableData != null) {
                // Inflating with a null parent drops the layout_ attributes of the row's root, so
                // the row takes contentLayout's default layout params when added.
                val headerView = inflater.inflate(R.layout.item_row_triple_header, null, false)
                val tvColumnHeader1 = ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_column_header_1)
                    ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.tv_column_header_1))
                val tvColumnHeader2 = ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_column_header_2)
                    ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.tv_column_header_2))
                val tvColumnHeader3 = ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_column_header_3)
                    ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.tv_column_header_3))
                val layout1 = headerView as FrameLayout
                // headers needs at least three entries or indexing throws; entries past the third
                // are ignored.
                tvColumnHeader1.text = tableData.headers[0]
                tvColumnHeader2.text = tableData.headers[1]
                tvColumnHeader3.text = tableData.headers[2]
                contentLayout.addView(layout1)

                // Each column becomes one row of three cells taken from values[0..2], and fewer
                // than three values throws. An empty columns list leaves only the header row.
                for(column in tableData.columns) {
                    val rowView = inflater.inflate(R.layout.item_row_triple_data, null, false)
                    val tvColumn1 = ViewBindings.findChildViewById<TextView>(rowView, R.id.tv_column_1)
                        ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.tv_column_1))
                    val tvColumn2 = ViewBindings.findChildViewById<TextView>(rowView, R.id.tv_column_2)
                        ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.tv_column_2))
                    val tvColumn3 = ViewBindings.findChildViewById<TextView>(rowView, R.id.tv_column_3)
                        ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.tv_column_3))
                    val item = rowView as LinearLayout
                    tvColumn1.text = column.values[0]
                    tvColumn2.text = column.values[1]
                    tvColumn3.text = column.values[2]
                    contentLayout.addView(item)
                }
            }
        }

        // Set on every bind, replacing any listener left from the holder's earlier use.
        holder.itemView.setOnClickListener(
            DispatchingClickListener(
                10,
                holder
            )
        )
    }

    /**
     * Fills the header from data and fills the legend from the averages in bloodPressureTestData.
     */
    private fun bindHeader(holder: HeaderViewHolder, data: HeaderTestData) {
        holder.binding.apply {
            (message as TextView).text = data.title
            val assistant = label as HeaderAssistant
            // Both assistant buttons get listeners built from the same data and 0.
            assistant.setOnClickLeftListener(CancelClickListener(
                data,
                0
            ))
            assistant.setOnClickRightListener(ConfirmClickListener(
                data,
                0
            ))
            // When isEmpty is true, the legend and chart are hidden and the title view is shown.
            // Otherwise the chart gets lineChartData and the legend gets the three averages.
            val empty = data.isEmpty
            val tab = subtitle as LineChartExt
            val icon = icon as LegendBinding
            if (empty) {
                icon.rootView.visibility = View.GONE

                tab.visibility = View.GONE

                (title as TextView).visibility = View.VISIBLE

            } else {

                // A null lineChartData leaves the chart's current data in place.
                data.lineChartData?.let(tab::setLineData)

                icon.apply {
                    systolicValue.text = bloodPressureTestData.averageSystoticPressure.toString()
                    diastolicValue.text = bloodPressureTestData.averageDiastoticPressure.toString()
                    pulseValue.text = bloodPressureTestData.averagePulsePressure.toString()
                }
            }
        }
    }
}
