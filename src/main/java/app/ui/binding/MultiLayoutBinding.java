/*
 * View binding shared by three layout shapes, each held in the same eight View fields, with
 * variant recording which shape and root type apply. Two constructors fix variant 0 (constraint
 * root) and variant 1 (card root). The nine-argument constructor takes variant from its caller;
 * inflate uses it for content_flexibility_test with variant 2. inflate looks up seven required
 * children in order and throws a NullPointerException naming the first missing id. The typed
 * getters cast fields back to the variant-2 view types.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class MultiLayoutBinding implements ViewBinding {
    // 0: constraint root, 1: card root, otherwise the linear content layout is the root
    public final int variant;
    /**
     * The layout root for variants 0 and 1. In variant 2 the root is contentLayout, and this field
     * holds the header assistant.
     */
    public final View rootView;
    public final View contentLayout;

    public final View imageView;
    public final View secondaryView;
    public final View firstText;
    public final View secondText;
    public final View thirdText;
    public final View fourthText;

    /**
     * Takes variant as given; callers must pass one for which contentLayout is the root, as
     * inflate does with 2.
     */
    public MultiLayoutBinding(LinearLayout contentLayout,
            View rootView,
            View imageView,
            View secondaryView,
            View firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            int variant) {
        this.variant = variant;
        this.contentLayout = contentLayout;
        this.rootView = rootView;
        this.imageView = imageView;
        this.secondaryView = secondaryView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Both branches cast to LinearLayout. This holds for variant 2 and for variant 0's content
     * layout, but variant 1 keeps a Guideline here, so the cast throws ClassCastException there.
     */
    public final LinearLayout getContentLayout(){
        switch (this.variant) {
            case 2: return (LinearLayout) contentLayout;
            default: return (LinearLayout) contentLayout;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 2 and any higher value return contentLayout as the root.
        switch (this.variant) {
            case 0: return (ConstraintLayout) rootView;
            case 1: return (CardView) rootView;
            case 2: return getContentLayout();
            default: return getContentLayout();
        }
    }

    /**
     * Fixes variant 0. The LinearLayout is a child here, while the ConstraintLayout is the root.
     */
    public MultiLayoutBinding(ConstraintLayout rootView,
            AppCompatImageView imageView,
            LinearLayout contentLayout,
            AppCompatTextView secondaryView,
            AppCompatTextView firstText,
            View secondText,
            View thirdText,
            View fourthText) {
        variant = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.secondaryView = secondaryView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public MultiLayoutBinding(CardView rootView,
            Guideline guideline,
            AppCompatImageView imageView,
            ProgressBar progressBar,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText) {
        // Variant 1 keeps its Guideline in contentLayout and its ProgressBar in secondaryView.
        variant = 1;
        this.rootView = rootView;
        contentLayout = guideline;
        this.imageView = imageView;
        secondaryView = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * The flexibility test's chart header (layout content_flexibility_test, variant 2: the linear layout is the
     * root). Its views: the assistant in rootView, the chart in imageView, the legend in secondaryView, the title
     * in firstText, the no-data text in secondText, the legend's title in thirdText and its unit in fourthText.
     */
    public static MultiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the root gets parent's layout parameters;
        // attaching is done by hand just after. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.content_flexibility_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup sets id before it runs, so after a break id holds the id that came back
        // null. For example, a layout without ly_legend breaks at the third lookup, and the
        // message names ly_legend.
        int id;
        // A labeled block: any break jumps past the return to the error path, which is the only
        // way out other than all seven views being found.
        missingId: {
            HeaderAssistant headerAssistant = ViewBindings.findChildViewById(root, id = R.id.header_assistant);
            if (headerAssistant == null) break missingId;
            LineChartExt chart = ViewBindings.findChildViewById(root, id = R.id.line_chart_flexibility_test);
            if (chart == null) break missingId;
            LinearLayout legend = ViewBindings.findChildViewById(root, id = R.id.ly_legend);
            if (legend == null) break missingId;
            TextView title = ViewBindings.findChildViewById(root, id = R.id.tv_health_test_title);
            if (title == null) break missingId;
            TextView noData = ViewBindings.findChildViewById(root, id = R.id.tv_health_test_not_data);
            if (noData == null) break missingId;
            TextView legendTitle = ViewBindings.findChildViewById(root, id = R.id.tv_legend_title);
            if (legendTitle == null) break missingId;
            TextView legendUnit = ViewBindings.findChildViewById(root, id = R.id.tv_legend_unit);
            if (legendUnit == null) break missingId;
            // The root must be a LinearLayout, matching variant 2's getRoot.
            return new MultiLayoutBinding((LinearLayout) root, headerAssistant, chart, legend, title, noData,
                    legendTitle, legendUnit, 2);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The test's title (variant 2). */
    public final TextView getTitleText() {
        // Works on variants 0 and 1 as well, since both also store a text view here.
        return (TextView) firstText;
    }

    /** The header's assistant with its arrows (variant 2). */
    public final HeaderAssistant getHeaderAssistant() {
        // In variants 0 and 1, rootView is the layout root, so this cast throws ClassCastException
        // there.
        return (HeaderAssistant) rootView;
    }

    /** The "no results" text (variant 2). */
    public final TextView getNoDataText() {
        // Variant 0 may store any View here, so the cast only holds when that view is a TextView.
        return (TextView) secondText;
    }

    /** The chart's legend (variant 2). */
    public final View getLegendLayout() {
        return secondaryView;
    }

    /** The results' chart (variant 2). */
    public final LineChartExt getLineChart() {
        // Variants 0 and 1 keep an AppCompatImageView here, so only variant 2 passes this cast.
        return (LineChartExt) imageView;
    }
}
