/*
 * Holds direct references to the assistant card's views under two sets of names. The constructor
 * stores the header, the progress card and the footer, and points pbLoading at the footer. It then
 * builds a second holder that reuses the progress card's views plus the progress bar. As a result,
 * a view reached through either set of names is the same object. inflate looks every view up once
 * by id from the root and passes them in.
 */
package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
    /**
     * This is the same view as pbLoading, so a visibility change made through one name shows
     * through the other.
     */
    @NonNull public final View footer;
    /** The loader (the footer), as ui/callbacks/CallbackDispatcher 16 reads it. */
    @NonNull public final View pbLoading;
    /** The progress card as ui/callbacks/CallbackDispatcher 16 reads it: the card, its texts and its bar. */
    @NonNull public final ItemNormal contentMyAssistantFiveItemNormal;

    /** The progress card under the names ui/callbacks/CallbackDispatcher 16 reads. */
    public static final class ItemNormal {
        @NonNull public final MaterialCardView myAssistantItemNormal;
        @NonNull public final TextView myAssistantItemNormalTitle;
        @NonNull public final TextView myAssistantItemNormalDesc;
        /**
         * The progress bar is kept only here; the outer binding has no other field for it.
         */
        @NonNull public final ProgressBar myAssistantItemNormalPb;

        /**
         * Copies the card's view references rather than looking them up again: completedText
         * becomes the title and finishedText becomes the description.
         */
        ItemNormal(@NonNull ProgressCard card, @NonNull ProgressBar progressBar) {
            this.myAssistantItemNormal = card.cardView;
            this.myAssistantItemNormalTitle = card.completedText;
            this.myAssistantItemNormalDesc = card.finishedText;
            this.myAssistantItemNormalPb = progressBar;
        }
    }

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
                                          @NonNull ProgressCard assistantProgressCard, @NonNull View footer,
                                          @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.header = header;
        this.assistantProgressCard = assistantProgressCard;
        this.footer = footer;
        // This aliases the footer; it is not a separate loader view.
        this.pbLoading = footer;
        // This holder is built from the card just stored, so the card holder and this holder share
        // the same views.
        this.contentMyAssistantFiveItemNormal = new ItemNormal(assistantProgressCard, progressBar);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentYourAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so the parent's layout params
        // apply. Adding it afterwards keeps root as the returned view.
        View root = inflater.inflate(R.layout.component_your_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        return new ComponentYourAssistantBinding((LinearLayout) root,
                root.findViewById(R.id.your_assistant_header),
                new ProgressCard(root.findViewById(R.id.card_your_assistant_progress),
                        root.findViewById(R.id.tv_your_assistant_completed),
                        root.findViewById(R.id.tv_your_assistant_finished)),
                root.findViewById(R.id.your_assistant_footer),
                root.findViewById(R.id.pb_your_assistant_progress));
    }
}
