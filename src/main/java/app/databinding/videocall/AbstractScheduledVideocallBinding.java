/*
 * Declares the typed view handles and the loading-state setter for the scheduled videocall
 * screen's data binding, while ScheduledVideocallBinding fills the fields and does the rebinding.
 * Callers get an instance through inflate and read the final view fields to wire up the screen.
 * They push a state through setLoadingState, which the subclass turns into a progress colour on
 * its next binding pass.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class AbstractScheduledVideocallBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setLoadingState, which the subclass reads in executeBindings;
     * writing this field directly schedules no rebind.
     */
    public int loadingState;
    public final Button cancelButton;
    public final LinearLayout contentLayout;
    public final FrameLayout loadingFrame;
    public final HeaderDoubleText headerText;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarComponent toolbar;
    public final TextView dateText;
    public final TextView descriptionText;
    public final AppCompatTextView durationText;
    public final TextView hourText;
    public final TextView instructionsText;
    public final AppCompatTextView roomText;
    public final AppCompatTextView staffNameText;
    public final AppCompatTextView typeText;

    public abstract void setLoadingState(int loadingState);

    public AbstractScheduledVideocallBinding(Object bindingComponent, View root, Button cancelButton, LinearLayout contentLayout, FrameLayout loadingFrame, HeaderDoubleText headerText, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, ToolbarComponent toolbar, TextView dateText, TextView descriptionText, AppCompatTextView durationText, TextView hourText, TextView instructionsText, AppCompatTextView roomText, AppCompatTextView staffNameText, AppCompatTextView typeText) {
        // The 0 tells ViewDataBinding there are no observable local fields to watch, which is why
        // the subclass's onFieldChange has nothing to act on.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.loadingFrame = loadingFrame;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.hourText = hourText;
        this.instructionsText = instructionsText;
        this.roomText = roomText;
        this.staffNameText = staffNameText;
        this.typeText = typeText;
    }
    /** Inflates layout fragment_scheduled_video_call (ScheduledVideocallBinding, through the app's data binder mapper). */
    public static AbstractScheduledVideocallBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back unattached. The caller
        // must add it to a container, and the root element's layout params are not resolved
        // against any parent.
        return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_scheduled_video_call, null, false);
    }

    public static final int defaultFlags = 0;

}
