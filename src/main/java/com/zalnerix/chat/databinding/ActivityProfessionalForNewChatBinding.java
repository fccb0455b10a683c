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
 * View binding of layout/activity_professional_for_new_chat: the host of its navigation graph.
 */
public final class ActivityProfessionalForNewChatBinding implements ViewBinding {
    @NonNull private final FragmentContainerView rootView;

    private ActivityProfessionalForNewChatBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfessionalForNewChatBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_professional_for_new_chat, null, false);
        return new ActivityProfessionalForNewChatBinding((FragmentContainerView) root);
    }
}
