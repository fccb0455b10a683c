/*
 * Wraps a view known to be a LinearLayout as a view binding that holds no child references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearRootBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static LinearRootBinding bind(View view) {
        // A null view throws NullPointerException with the message "rootView"; a view that is not
        // a LinearLayout throws ClassCastException.
        if (view != null) {
            return new LinearRootBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
