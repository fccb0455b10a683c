/*
 * Holds the schedule description screen's action button, image, toolbar and two texts, together
 * with the tintColor and iconAlpha values, and declares a setter for each.
 * ScheduleDescriptionBinding implements the setters and fills the view fields.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ScheduleDescriptionBindingBase extends ViewDataBinding {
    // Read by callers to force class initialization.
    public static final int CLINIT_TRIGGER;
    /**
     * Color last passed to setTintColor; executeBindings applies it to the action button.
     */
    public int tintColor;
    /**
     * Value last passed to setIconAlpha; executeBindings passes it to ViewHelpers.applyTextColor
     * for the action button.
     */
    public int iconAlpha;
    public final CustomButton actionButton;
    public final TextView descriptionText;
    public final ImageView scheduleImage;
    public final TextView titleText;
    public final ToolbarComponent toolbar;

    static {
        CLINIT_TRIGGER = 0;
    }

    public ScheduleDescriptionBindingBase(Object obj, View view, CustomButton customButton, ImageView imageView, ToolbarComponent toolbarComponent, TextView textView, TextView textView2) {
        // 0 observed fields, matching onFieldChange returning false.
        super(obj, view, 0);
        this.actionButton = customButton;
        this.scheduleImage = imageView;
        this.toolbar = toolbarComponent;
        this.descriptionText = textView;
        this.titleText = textView2;
    }

    /**
     * Marks bit 1 in the concrete binding, so only the iconAlpha step reruns.
     */
    public abstract void setIconAlpha(int iconAlpha);

    public abstract void setTintColor(int tintColor);
}
