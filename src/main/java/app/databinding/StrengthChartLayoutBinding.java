/*
 * View binding that only holds the strength chart's root and the child views given to its
 * constructor, and getRoot returns the root. It has no inflate, so the caller must find the views
 * first.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBinding;

public final class StrengthChartLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final HeaderAssistant headerAssistant;
    public final LineChartExt chartView;
    public final LinearLayout containerLayout;
    public final TextView titleView;
    public final TextView noDataView;
    public final TextView infoView;

    public StrengthChartLayoutBinding(
            LinearLayout rootView,
            HeaderAssistant headerAssistant,
            LineChartExt chartView,
            LinearLayout containerLayout,
            TextView titleView,
            TextView noDataView,
            TextView infoView) {
        // The arguments are stored as given, with no null checks, so a null view surfaces only
        // when it is used.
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
