/*
 * Abstract data-binding base for the weight history chart. It holds the root, header, chart, tab
 * strip and text views, plus mPosition, which the subclass pushes to the tab strip. inflate passes
 * the inflated content_weiging_history view to WeightChartBindingImpl, which fills these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class WeightChartBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * The subclass's setPosition writes this and schedules the rebind. Assigning the field
     * directly schedules nothing.
     */
    public int mPosition;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final LinearLayout rootLayout;
    public final LineChartExt chartView;
    public final HeaderAssistant headerAssistant;
    public final TextView noDataView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WeightChartBinding(Object bindingComponent, View root,
                              LinearLayout rootNode,
                              HeaderAssistant header,
                              LineChartExt lineChart,
                              TabLayout tabs,
                              TextView noData,
                              TextView title) {
        // The 0 means ViewDataBinding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootNode;
        this.headerAssistant = header;
        this.chartView = lineChart;
        this.tabLayout = tabs;
        this.titleView= title;
        this.noDataView = noData;
    }

    public abstract void setPosition(int position);

    /** Inflates the layout content_weiging_history under parent, attached as attachToParent says. */
    public static WeightChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new WeightChartBindingImpl(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.content_weiging_history, parent, attachToParent));
    }
}
