/*
 * Inflates activity_shop_product on its own and keeps only its root, a FragmentContainerView; no
 * child views are exposed, so callers read getRoot().
 */
package com.proyecto.elcomplex.tgcustom.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/activity_shop_product: the host of the shop's navigation graph.
 */
public final class ActivityShopProductBinding implements ViewBinding {
    @NonNull private final FragmentContainerView rootView;

    private ActivityShopProductBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root comes back unattached, and the caller places it, usually as the
        // content view.
        View root = inflater.inflate(R.layout.activity_shop_product, null, false);
        // Any root element other than FragmentContainerView makes this cast throw
        // ClassCastException.
        return new ActivityShopProductBinding((FragmentContainerView) root);
    }
}
