/*
 * Abstract data-binding base for the permissions dialog. It holds the button, a title, the
 * two-line header, the toolbar, a description and a message view, plus a primary and a secondary
 * color for a concrete binding to apply. inflate builds fragment_permissions_dialog with no parent
 * and returns the binding mapped to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class PermissionFormBinding extends ViewDataBinding {

    public final CustomButton button;
    public final AppCompatTextView title;
    public final HeaderDoubleText headerText;
    public final ToolbarComponent toolbar;
    public final TextView descriptionView;
    public final TextView messageView;

    public int primaryColor;
    public int secondaryColor;
    /**
     * Given to ViewDataBinding as the observed-field count; zero means subclasses never receive
     * field-change callbacks.
     */
    public final static int defaultValue = 0;

    public PermissionFormBinding(Object dbc, View root, CustomButton newButton, AppCompatTextView newTitle, HeaderDoubleText newDoubleHeader, ToolbarComponent toolbar, TextView description, TextView newMessage) {
        super(dbc, root, defaultValue);
        this.button = newButton;
        this.title = newTitle;
        this.headerText = newDoubleHeader;
        this.toolbar = toolbar;
        this.descriptionView = description;
        this.messageView = newMessage;
    }

    public abstract void setPrimaryColor(int color);

    public abstract void setSecondaryColor(int color);

    /**
     * The layout must be mapped to a PermissionFormBinding subclass, or the implicit cast at the
     * return fails.
     */
    public static PermissionFormBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_permissions_dialog, null, false);
    }
}
