/*
 * Binds the toolbar's views by id under a given root. The back button and title are required, and
 * bind throws when either is missing. The OK and right-end actions are looked up as optional and
 * may be null. inflate adds the merge layout's children straight into the parent, so the parent
 * itself becomes the bound root.
 */
package com.zalnerix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of component_toolbar, the content of ToolbarComponent (a merge layout).
 */
public final class ComponentToolbarBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatImageView backButton;
    public final TextView toolbarTitle;
    // the OK action QuestionnaireFragment listens to (hidden unless a screen shows it)
    public final AppCompatImageView actionOk;
    // the text and image actions at the right end (AddOrReplaceAdapter's header shows the image as its filter button)
    public final TextView tvToolbarRight;
    public final AppCompatImageView imgToolbarRight;

    private ComponentToolbarBinding(View rootView, AppCompatImageView backButton, TextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        // These lookups return null when the layout lacks the id, so every user of these fields
        // must check for null.
        this.actionOk = ViewBindings.findChildViewById(rootView, R.id.toolbar_action_ok);
        this.tvToolbarRight = ViewBindings.findChildViewById(rootView, R.id.toolbar_right_text);
        this.imgToolbarRight = ViewBindings.findChildViewById(rootView, R.id.toolbar_right_image);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ComponentToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout needs a parent and is always attached to it, so the parent is what gets
        // bound.
        inflater.inflate(R.layout.component_toolbar, parent);
        return bind(parent);
    }

    public static ComponentToolbarBinding bind(View rootView) {
        // The id is updated before each lookup so the error names the first missing view. For
        // example, with the back button found but no title, it reports toolbar_title.
        int id = R.id.toolbar_back_button;
        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle != null) {
                return new ComponentToolbarBinding(rootView, backButton, toolbarTitle);
            }
        }
        // getResourceName gives the full package:type/name form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
