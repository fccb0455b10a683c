/*
 * View binding for the dynamic form item. inflate builds component_form_dinamyc for a RecyclerView
 * parent, checks that the title text view and the form LinearLayout both exist, and wraps them
 * with the root ConstraintLayout. A missing view stops construction with a NullPointerException
 * that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

import androidx.viewbinding.ViewBindings;

public final class DynamicFormBinding implements ViewBinding {

    public final ConstraintLayout layout;
    public final int kind;
    public final View formLayout;
    public final Object title;

    public DynamicFormBinding(ConstraintLayout layout, Object title, View formLayout, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.title = title;
        this.formLayout = formLayout;
    }

    @Override
    public final View getRoot() {
        // Both branches return layout, so kind does not change the result.
        switch (kind) {
            case 0:
            default:
                return layout;
        }
    }

    public static DynamicFormBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // The parent supplies layout params for the root; false leaves attaching to the
        // RecyclerView.
        View root = inflater.inflate(R.layout.component_form_dinamyc, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.item_form_title;
        AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.item_form_title);
        if (txtTitle != null) {
            missingId = R.id.layout_dynamic_form;
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_dynamic_form);
            if (formLayout != null) {
                return new DynamicFormBinding((ConstraintLayout) root, txtTitle, formLayout, 0);
            }
        }

        // getResourceName returns the package:type/entry form. If layout_dynamic_form is absent,
        // the message ends in that id's full name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ConstraintLayout getLayout() {
        return this.layout;
    }
}
