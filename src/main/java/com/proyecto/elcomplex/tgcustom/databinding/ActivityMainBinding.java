/*
 * Turns activity_main into a binding holding its FrameLayout root and the navHostFragment
 * container inside it. Both inflate overloads end in bind, so the child lookup happens in one
 * place; bind can also wrap a root view that was inflated elsewhere.
 */
package com.proyecto.elcomplex.tgcustom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/activity_main: the host of the main navigation graph.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FragmentContainerView navHostFragment;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached even when attaching is asked, so parent only supplies
        // layout parameters and bind still receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws; the child is found by id within that
        // root only.
        return new ActivityMainBinding((FrameLayout) rootView, rootView.findViewById(R.id.nav_host_fragment));
    }
}
