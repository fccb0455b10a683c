/*
 * Holds direct references to the training card's views: the loading row and two alternative cards,
 * one for a member with a plan and one for a member without. inflate builds the tree and
 * optionally attaches it to the parent. It then looks each view up once by id from the root and
 * wraps each card in its own holder.
 */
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
 * View binding of layout/component_training_plan, the legacy diary's training card
 * (app.diary.component.TrainingPlanComponent): the loading row, the card shown with a plan
 * (secondaryView) and the card shown without one (footerView).
 */
public final class ComponentTrainingPlanBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * The loading row is typed as a plain View, so only View methods reach it without a cast.
     */
    @NonNull public final View actionLayout;
    @NonNull public final FooterCard footerView;
    @NonNull public final PlanCard secondaryView;

    /** The card shown when the member has no training plan. */
    public static final class FooterCard {
        @NonNull public final MaterialCardView card;

        FooterCard(@NonNull MaterialCardView card) {
            this.card = card;
        }
    }

    /** The card shown with the member's training plan, and its title. */
    public static final class PlanCard {
        @NonNull public final MaterialCardView cardView;
        @NonNull public final TextView titleText;

        /**
         * Both the card and its title are looked up from the layout's root when inflate builds
         * this holder.
         */
        PlanCard(@NonNull MaterialCardView cardView, @NonNull TextView titleText) {
            this.cardView = cardView;
            this.titleText = titleText;
        }
    }

    /**
     * The constructor is private, so instances come only from inflate.
     */
    private ComponentTrainingPlanBinding(@NonNull LinearLayout rootView, @NonNull View actionLayout,
                                         @NonNull FooterCard footerView, @NonNull PlanCard secondaryView) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.footerView = footerView;
        this.secondaryView = secondaryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentTrainingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so the parent's layout params
        // apply before any addView.
        View root = inflater.inflate(R.layout.component_training_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        return new ComponentTrainingPlanBinding((LinearLayout) root,
                root.findViewById(R.id.action_layout),
                new FooterCard(root.findViewById(R.id.card_training_plan_footer)),
                new PlanCard(root.findViewById(R.id.card_training_plan),
                        root.findViewById(R.id.tv_training_plan_title)));
    }
}
