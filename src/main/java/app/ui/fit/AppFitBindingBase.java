/*
 * Abstract data binding that holds the fit screen's views as final fields plus a mutable
 * textColor. A subclass passes the views already cast from its mapped array and implements
 * setTextColor to record the color and schedule a rebind.
 */
package app.ui.fit;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.databinding.SnackbarPermissionBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class AppFitBindingBase extends ViewDataBinding {

    public final ToolbarComponent toolbar;

    public final HeaderDoubleText headerText;

    public final CardView responseCard;

    public final SnackbarPermissionBinding snackbarBinding;

    public int textColor;

    public final TextView titleText;

    public final TextView descriptionText;


    public AppFitBindingBase(Object obj, View view, TextView function, CardView cardView, HeaderDoubleText header_double_text, SnackbarPermissionBinding snackbar_permission_old, ToolbarComponent toolbarComponent, TextView function2) {
        // 1 is the local-field count passed to ViewDataBinding.
        super(obj, view, 1);
        this.titleText = function;
        this.responseCard = cardView;
        this.headerText = header_double_text;
        this.snackbarBinding = snackbar_permission_old;
        this.toolbar = toolbarComponent;
        this.descriptionText = function2;
    }

    public abstract void setTextColor(int i);
}
