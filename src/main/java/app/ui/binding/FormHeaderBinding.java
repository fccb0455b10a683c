package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

// One class serves two layouts; the variant decides which root type is returned.
public final class FormHeaderBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final TextView textView;
    public final ViewGroup container;
    public final HeaderDoubleText header;
    public final ToolbarComponent toolbar;

    /**
     * Button and FrameLayout layout: variant 0, with a CoordinatorLayout root.
     */
    public FormHeaderBinding(
        CoordinatorLayout rootView,
        Button textView,
        FrameLayout container,
        HeaderDoubleText header,
        ToolbarComponent toolbar
    ) {
        this.variant = 0;
        this.rootView = rootView;
        this.textView = textView;
        this.container = container;
        this.header = header;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (NestedScrollView) rootView;
        }
    }

    /**
     * Text input layout: variant 1, with a NestedScrollView root. textView holds the edit text and
     * container holds its TextInputLayout.
     */
    public FormHeaderBinding(
        NestedScrollView rootView,
        TextInputEditText textView,
        TextInputLayout container,
        HeaderDoubleText header,
        ToolbarComponent toolbar
    ) {
        this.variant = 1;
        this.rootView = rootView;
        this.textView = textView;
        this.container = container;
        this.header = header;
        this.toolbar = toolbar;
    }
}
