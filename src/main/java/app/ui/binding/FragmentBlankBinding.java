/*
 * View binding for the blank fragment layout: it inflates fragment_blank without attaching it and
 * wraps its FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class FragmentBlankBinding implements ViewBinding {

    public final FrameLayout root;

    public FragmentBlankBinding(FrameLayout rootView) {
        this.root = rootView;
    }

    public static FragmentBlankBinding inflate(LayoutInflater inflater, ViewGroup container) {

        // The container only supplies layout params for the root; the view comes back unattached.
        View root = inflater.inflate(R.layout.fragment_blank, container, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the layout's root element to be a FrameLayout; otherwise it throws
        // ClassCastException.
        return new FragmentBlankBinding((FrameLayout) root);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
