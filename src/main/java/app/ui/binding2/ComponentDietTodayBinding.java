package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/component_diet_today, the legacy diary's diet card
 * (app.diary.component.DietComponent): title, action row, the calories' body card and the footer card.
 */
public final class ComponentDietTodayBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView titleText;
    @NonNull public final View actionLayout;
    @NonNull public final Body bodyView;
    @NonNull public final Footer footerView;

    /** The consumed calories' card. */
    public static final class Body {
        @NonNull public final MaterialCardView card;
        @NonNull public final TextView label;
        @NonNull public final TextView showDishes;

        Body(@NonNull MaterialCardView card, @NonNull TextView label, @NonNull TextView showDishes) {
            this.card = card;
            this.label = label;
            this.showDishes = showDishes;
        }
    }

    /** The card that asks the member to start or request a diet. */
    public static final class Footer {
        @NonNull public final MaterialCardView card;
        @NonNull public final ImageView image;
        @NonNull public final TextView title;
        @NonNull public final TextView subtitle;

        Footer(@NonNull MaterialCardView card, @NonNull ImageView image, @NonNull TextView title,
               @NonNull TextView subtitle) {
            this.card = card;
            this.image = image;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    private ComponentDietTodayBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                      @NonNull View actionLayout, @NonNull Body bodyView, @NonNull Footer footerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDietTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_diet_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ComponentDietTodayBinding((LinearLayout) root,
                root.findViewById(R.id.tv_diet_today_title),
                root.findViewById(R.id.diet_today_action),
                new Body(root.findViewById(R.id.card_diet_today_body),
                        root.findViewById(R.id.tv_diet_today_label),
                        root.findViewById(R.id.tv_diet_today_show_dishes)),
                new Footer(root.findViewById(R.id.card_diet_today_footer),
                        root.findViewById(R.id.iv_diet_today_footer),
                        root.findViewById(R.id.tv_diet_today_footer_title),
                        root.findViewById(R.id.tv_diet_today_footer_subtitle)));
    }
}
