/*
 * Holds a root and three views for several layouts, tagged with an int variant that decides how
 * getRoot casts the root. inflate builds variant 4 from the settings text screen (toolbar,
 * message, title). inflateBasicDataItem builds variant 2 from a basic data list item (date, unit,
 * value). Both check each child in order and throw, naming the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.ui.ToolbarComponent;

// One class serves several layouts; the variant decides which root type is returned.
public final class TextInfoBinding implements ViewBinding {
    /**
     * 0, 1 and 2 mean a ConstraintLayout root, 3 a LinearLayout root, and 4 or above a
     * CoordinatorLayout root.
     */
    public final int variant;
    public final ViewGroup rootView;
    public final TextView firstText;
    /**
     * A TextView when built by the five-argument constructor, a ToolbarComponent in variant 4.
     */
    public final View secondView;
    public final View thirdView;

    public TextInfoBinding(ViewGroup rootView, TextView firstText, TextView secondView, TextView thirdView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public static TextInfoBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the caller attaches the root.
        View view = layoutInflater.inflate(R.layout.generic_text_settings_layout, null, false);
        // i follows each lookup, so, for example, a missing title names
        // tv_settings_generic_text_title.
        int i = R.id.toolbar_component;
        ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(view, R.id.toolbar_component);
        if (toolbarComponent != null) {
            i = R.id.tv_settings_generic_text_message;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_settings_generic_text_message);
            if (textView != null) {
                i = R.id.tv_settings_generic_text_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_settings_generic_text_title);
                if (textView2 != null) {
                    // Uses the CoordinatorLayout constructor: the toolbar goes in secondView, the
                    // message in firstText and the title in thirdView.
                    return new TextInfoBinding((CoordinatorLayout) view, toolbarComponent, textView, textView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TextInfoBinding inflateBasicDataItem(LayoutInflater layoutInflater, RecyclerView parent) {
        // The parent supplies layout params but the view is not attached, since RecyclerView adds
        // item views itself.
        View view = layoutInflater.inflate(R.layout.item_info_basic_data_test, parent, false);
        int i = R.id.tv_info_basic_data_date;
        TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_basic_data_date);
        if (dateText != null) {
            i = R.id.tv_info_basic_data_unit;
            TextView unitText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_basic_data_unit);
            if (unitText != null) {
                i = R.id.tv_info_basic_data_value;
                TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_basic_data_value);
                if (valueText != null) {
                    // Variant 2 puts the date in firstText, the unit in secondView and the value
                    // in thirdView.
                    return new TextInfoBinding((ConstraintLayout) view, dateText, unitText, valueText, 2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch casts to ConstraintLayout, so this suits variants 0 to 2 only.
     */
    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return (LinearLayout) rootView;
            default:
                // Variant 4 and any higher value arrive here.
                return (CoordinatorLayout) rootView;
        }
    }

    public TextInfoBinding(CoordinatorLayout rootView, ToolbarComponent secondView, TextView firstText, TextView thirdView) {
        // Fixed at 4, which getRoot maps to the CoordinatorLayout branch.
        this.variant = 4;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.thirdView = thirdView;
    }
}
