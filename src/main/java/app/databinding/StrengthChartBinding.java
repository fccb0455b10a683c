/*
 * Abstract data-binding base for the strength chart layout. It holds the root, header, chart,
 * legend, tab strip and text views a subclass supplies. It declares no position field, setter or
 * inflate, unlike the weight and health-test chart bases.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class StrengthChartBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final LinearLayout rootLayout;
    public final TextView legendView;
    public final LineChartExt chartView;
    public final HeaderAssistant headerAssistant;
    public final LinearLayout containerLayout;
    public final TextView noDataView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public StrengthChartBinding(Object bindingComponent, View root,
                                LinearLayout rootNode,
                                HeaderAssistant header,
                                LineChartExt lineChart,
                                LinearLayout legendLayout,
                                TabLayout tabs,
                                TextView noData,
                                TextView title,
                                TextView legendTitle) {
        // The 0 means ViewDataBinding has no observable fields to track.
        super(bindingComponent, root, 0);
        this.rootLayout = rootNode;
        this.headerAssistant = header;
        this.chartView = lineChart;
        this.containerLayout = legendLayout;
        this.tabLayout = tabs;
        this.titleView= title;
        this.noDataView = noData;
        // legendView receives the legendTitle argument, while containerLayout holds the legend
        // layout itself.
        this.legendView = legendTitle;
    }
}
