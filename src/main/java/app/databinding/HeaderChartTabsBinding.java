/*
 * Abstract data-binding base for a chart header with a tab strip, a title and a no-data label. It
 * keeps the views a subclass finds and leaves tab binding to that subclass. inflate is the way in:
 * it inflates the layout and hands the root to HealthTestHeaderChartBindingImpl, which maps the
 * views and fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.proyecto.elcomplex.tgcustom.R;

public abstract class HeaderChartTabsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    /**
     * The subclass reads this when it binds. Setting it through setPosition also schedules a
     * rebind; assigning the field directly does not.
     */
    public int mPosition;
    public final HeaderAssistant headerAssistant;
    public final LineChartExt chartView;
    public final TabLayout tabLayout;
    public final TextView noDataView;
    public final TextView titleView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public HeaderChartTabsBinding(Object bindingComponent, View root, HeaderAssistant headerAssistant,
                                  LineChartExt chartView, TabLayout tabs, TextView noData, TextView title) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.headerAssistant = headerAssistant;
        this.chartView = chartView;
        this.tabLayout = tabs;
        this.noDataView = noData;
        this.titleView = title;
    }

    public abstract void setPosition(int position);

    /** Inflates a health test's chart header with tabs (layout item_health_test_header_chart). */
    public static HeaderChartTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HealthTestHeaderChartBindingImpl(null, inflater.inflate(R.layout.item_health_test_header_chart, parent, attachToParent));
    }
}
