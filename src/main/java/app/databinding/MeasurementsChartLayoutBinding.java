package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the measurement chart layout; kind is always 0 here.
 */
public final class MeasurementsChartLayoutBinding implements ViewBinding {
    public final int kind;
    public final LinearLayout rootView;

    /**
     * The chart-related fields are typed View, so callers must cast them to use chart or header
     * methods.
     */
    public final View headerAssistant;
    public final View chartView;
    public final View containerLayout;
    public final TextView titleView;
    public final TextView noDataView;
    public final TextView infoView;

    /**
     * Parameter order is not field order in the layout; callers must pass the views in this
     * signature order.
     */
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
}
