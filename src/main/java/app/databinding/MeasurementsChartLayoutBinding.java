/*
 * View binding for the Rockport test's chart layout. inflate builds the layout and looks up each
 * required child by id, then returns a binding holding them or throws, naming the first one it
 * could not find. The header, chart and legend are kept as plain View fields. getLineChart and
 * getLegendLayout hand the chart and legend back, with the chart cast to LineChartExt.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;

public final class MeasurementsChartLayoutBinding implements ViewBinding {
    /**
     * Only this constructor sets it, and always to 0.
     */
    public final int kind;
    public final LinearLayout rootView;

    public final View headerAssistant;
    public final View chartView;
    public final View containerLayout;
    public final TextView titleView;
    public final TextView noDataView;
    public final TextView infoView;

    public MeasurementsChartLayoutBinding(
            LinearLayout rootView,
            HeaderAssistant headerAssistant,
            LineChartExt chartView,
            LinearLayout containerLayout,
            TextView titleView,
            TextView noDataView,
            TextView infoView) {
        this.kind = 0;
        this.rootView = rootView;
        this.headerAssistant = headerAssistant;
        this.chartView = chartView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.noDataView = noDataView;
        this.infoView = infoView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The Rockport test's chart header (layout content_rockport_test). */
    public static MeasurementsChartLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and the root is added only when attachToParent is true.
        // A null parent then fails with NullPointerException.
        View root = inflater.inflate(R.layout.content_rockport_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id naming the missing
        // view. For example, if line_chart_rockport_test is absent, the exception names that id
        // and the views after it are never searched.
        missingId: {
            HeaderAssistant headerAssistant = ViewBindings.findChildViewById(root, id = R.id.header_assistant);
            if (headerAssistant == null) break missingId;
            LineChartExt chart = ViewBindings.findChildViewById(root, id = R.id.line_chart_rockport_test);
            if (chart == null) break missingId;
            LinearLayout legend = ViewBindings.findChildViewById(root, id = R.id.ly_legend);
            if (legend == null) break missingId;
            TextView title = ViewBindings.findChildViewById(root, id = R.id.tv_health_test_title);
            if (title == null) break missingId;
            TextView noData = ViewBindings.findChildViewById(root, id = R.id.tv_health_test_not_data);
            if (noData == null) break missingId;
            TextView info = ViewBindings.findChildViewById(root, id = R.id.tv_legend_title);
            if (info == null) break missingId;
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new MeasurementsChartLayoutBinding((LinearLayout) root, headerAssistant, chart, legend, title, noData, info);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The chart's legend. */
    public final View getLegendLayout() {
        return containerLayout;
    }

    /** The results' chart. */
    public final LineChartExt getLineChart() {
        // The cast holds because the constructor only accepts a LineChartExt for this field.
        return (LineChartExt) chartView;
    }
}
