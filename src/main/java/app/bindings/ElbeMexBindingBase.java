/*
 * Holds the toolbar, tab layout and pager of the timetable booking screen, together with the
 * tabColor value, and declares setTabColor. inflate builds the layout and wraps it in
 * ElbeMexBinding, which maps the views into these fields.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ElbeMexBindingBase extends ViewDataBinding {
    // Read by callers to force class initialization.
    public static final int CLINIT_TRIGGER;
    /**
     * Color last passed to setTabColor; executeBindings applies it to both the tab tint and the
     * indicator.
     */
    public int tabColor;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final ToolbarComponent toolbar;

    static {
        CLINIT_TRIGGER = 0;
    }

    public ElbeMexBindingBase(Object obj, View view, TabLayout tabLayout, ToolbarComponent toolbarComponent, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbarComponent;
        this.pager = viewPager2;
    }

    /** Inflates fragment_main_timetable_booking, unattached (MainElbeMexFragment's binding). */
    public static ElbeMexBindingBase inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root comes back detached and without
        // parent layout params, so the caller must place it in a container itself.
        return new ElbeMexBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_main_timetable_booking, null, false));
    }

    public abstract void setTabColor(int tabColor);
}
