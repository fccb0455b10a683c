package com.zalnerix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/activity_scheduled_video_call: the host of its navigation graph.
 */
public final class ActivityScheduledVideoCallBinding implements ViewBinding {
    @NonNull private final FragmentContainerView rootView;

    private ActivityScheduledVideoCallBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduledVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_scheduled_video_call, null, false);
        return new ActivityScheduledVideoCallBinding((FragmentContainerView) root);
    }
}
