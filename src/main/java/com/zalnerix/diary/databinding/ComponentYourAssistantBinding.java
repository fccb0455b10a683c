package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/component_your_assistant, the legacy diary's assistant card
 * (app.diary.component.YourAssistantComponent): its header, the progress card and the footer.
 */
public final class ComponentYourAssistantBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final View header;
    @NonNull public final ProgressCard assistantProgressCard;
    @NonNull public final View footer;

    /** The assistant's progress card and its two texts. */
    public static final class ProgressCard {
        @NonNull public final MaterialCardView cardView;
        @NonNull public final TextView completedText;
        @NonNull public final TextView finishedText;

        ProgressCard(@NonNull MaterialCardView cardView, @NonNull TextView completedText,
                     @NonNull TextView finishedText) {
            this.cardView = cardView;
            this.completedText = completedText;
            this.finishedText = finishedText;
        }
    }

    private ComponentYourAssistantBinding(@NonNull LinearLayout rootView, @NonNull View header,
                                          @NonNull ProgressCard assistantProgressCard, @NonNull View footer) {
        this.rootView = rootView;
        this.header = header;
        this.assistantProgressCard = assistantProgressCard;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentYourAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_your_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComponentYourAssistantBinding((LinearLayout) root,
                root.findViewById(R.id.your_assistant_header),
                new ProgressCard(root.findViewById(R.id.card_your_assistant_progress),
                        root.findViewById(R.id.tv_your_assistant_completed),
                        root.findViewById(R.id.tv_your_assistant_finished)),
                root.findViewById(R.id.your_assistant_footer));
    }
}
