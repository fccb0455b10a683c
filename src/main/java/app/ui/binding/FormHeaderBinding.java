/*
 * Holds one of two form layouts behind the same fields. Variant 0 has a CoordinatorLayout root, a
 * button and a FrameLayout; variant 1 has a NestedScrollView root, an edit text and a
 * TextInputLayout. Each constructor fixes the variant, and getRoot casts the root by it. inflate
 * builds only variant 0, from dialog_result_screen, checking four children in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

// One class serves two layouts; the variant decides which root type is returned.
public final class FormHeaderBinding implements ViewBinding {
    /**
     * Set only by the constructors: 0 by the CoordinatorLayout one and 1 by the NestedScrollView
     * one.
     */
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Typed as TextView so it can hold either the Button of variant 0 or the TextInputEditText of
     * variant 1; callers cast to reach the subtype.
     */
    public final TextView btnResultScreenDefault;
    /**
     * Holds a FrameLayout in variant 0 and a TextInputLayout in variant 1.
     */
    public final ViewGroup contentLayout;
    public final HeaderDoubleText headerView;
    public final ToolbarComponent toolbarView;

    public FormHeaderBinding(
        CoordinatorLayout rootView,
        Button textView,
        FrameLayout container,
        HeaderDoubleText header,
        ToolbarComponent toolbar
    ) {
        this.variant = 0;
        this.rootView = rootView;
        this.btnResultScreenDefault = textView;
        this.contentLayout = container;
        this.headerView = header;
        this.toolbarView = toolbar;
    }

    /**
     * The result dialog's layout: variant 0.
     */
    public static FormHeaderBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root.
        View view = inflater.inflate(R.layout.dialog_result_screen, null, false);
        // id moves forward before each lookup, so the throw below names whichever child was
        // missing first; for example, a missing header names header_view.
        int id = R.id.btn_result_screen_default;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.content_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.header_view;
                HeaderDoubleText headerDoubleText = (HeaderDoubleText) ViewBindings.findChildViewById(view, id);
                if (headerDoubleText != null) {
                    id = R.id.toolbar_view;
                    ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(view, id);
                    if (toolbarComponent != null) {
                        return new FormHeaderBinding((CoordinatorLayout) view, button, frameLayout, headerDoubleText, toolbarComponent);
                    }
                }
            }
        }
        // Reached only when one of the four children is null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        ViewGroup rootView = this.rootView;
        // 0 returns the CoordinatorLayout, and every other value casts to NestedScrollView.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (NestedScrollView) rootView;
        }
    }

    /**
     * Text input layout: variant 1, with a NestedScrollView root. btnResultScreenDefault holds the edit text and
     * contentLayout holds its TextInputLayout.
     */
    public FormHeaderBinding(
        NestedScrollView rootView,
        TextInputEditText textView,
        TextInputLayout container,
        HeaderDoubleText header,
        ToolbarComponent toolbar
    ) {
        // Same fields as variant 0, but holding different view types.
        this.variant = 1;
        this.rootView = rootView;
        this.btnResultScreenDefault = textView;
        this.contentLayout = container;
        this.headerView = header;
        this.toolbarView = toolbar;
    }
}
