package com.proyecto.elcomplex.tgcustom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/fragment_launch: the launch screen with its three splash variants
 * (multigym, custom resources, the app's own), all hidden until LaunchFragment shows one.
 */
public final class FragmentLaunchBinding implements ViewBinding {
    @NonNull public final FrameLayout frameRoot;
    @NonNull public final ImageView first;
    @NonNull public final ImageView second;
    @NonNull public final ImageView third;

    private FragmentLaunchBinding(@NonNull FrameLayout frameRoot, @NonNull ImageView first,
                                  @NonNull ImageView second, @NonNull ImageView third) {
        this.frameRoot = frameRoot;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return frameRoot;
    }

    @NonNull
    public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLaunchBinding bind(@NonNull View rootView) {
        return new FragmentLaunchBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.first),
                rootView.findViewById(R.id.second),
                rootView.findViewById(R.id.third));
    }
}
