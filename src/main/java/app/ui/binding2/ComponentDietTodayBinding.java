/*
 * Inflates the component_diet_today layout, rooted at a LinearLayout, and groups its views into
 * small holder classes: Body, Footer, GenerateButton, NormalDiary and BasicDiary. inflate finds
 * each view by id and passes them to the private constructor. The constructor stores them and also
 * sets up a second set of fields that point at the same objects under other names. For example,
 * pbLoading and actionLayout are one view, and contentLayoutNot wraps the same widgets as
 * footerView. A change made through one name is therefore visible through the other. The binding
 * is built once and never reassigned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
    /**
     * Returned by getRoot. inflate casts the inflated root to LinearLayout.
     */
    @NonNull public final LinearLayout rootView;
    /**
     * From tv_diet_today_title. The same object is also stored as emptyStateDiet.
     */
    @NonNull public final TextView titleText;
    /**
     * From diet_today_action. The constructor stores this same view as pbLoading.
     */
    @NonNull public final View actionLayout;
    /**
     * Holds the body card with its label and show-dishes text. The card is also reused inside
     * contentLayoutNormal.
     */
    @NonNull public final Body bodyView;
    /**
     * Holds the footer's four views. contentLayoutNot copies the same references.
     */
    @NonNull public final Footer footerView;
    /** The loader (the action row's bar), as ui/callbacks/CallbackDispatcher 15 reads it. */
    @NonNull public final View pbLoading;
    /** The "my food" text of the states without a diet, as ui/callbacks/CallbackDispatcher 15 reads it. */
    @NonNull public final TextView emptyStateDiet;
    /** The consumed calories' card as ui/callbacks/CallbackDispatcher 15 reads it. */
    @NonNull public final NormalDiary contentLayoutNormal;
    /** The footer card as ui/callbacks/CallbackDispatcher 15 reads it (the basic diet's card). */
    @NonNull public final BasicDiary contentLayoutNot;
    /** The generate / access / contact button. */
    @NonNull public final GenerateButton btnDiaryGenerateDiet;

    /** The body card, its calories text and bar. */
    public static final class NormalDiary {
        /**
         * The body card itself, taken from bodyView.card rather than looked up again.
         */
        @NonNull public final MaterialCardView llDiaryItemNormalDiary;
        @NonNull public final TextView diaryItemNormalDiaryDesc;
        @NonNull public final ProgressBar diaryItemNormalDiaryPb;

        /**
         * Package-private, so only the enclosing binding builds it, from the body card and the
         * consumed text and bar.
         */
        NormalDiary(@NonNull MaterialCardView card, @NonNull TextView desc, @NonNull ProgressBar progressBar) {
            this.llDiaryItemNormalDiary = card;
            this.diaryItemNormalDiaryDesc = desc;
            this.diaryItemNormalDiaryPb = progressBar;
        }
    }

    /** The footer card under the basic diet's names. */
    public static final class BasicDiary {
        /**
         * The same card object as footerView.card.
         */
        @NonNull public final MaterialCardView cvDiaryItemBasicDiary;
        @NonNull public final ImageView ivDiaryItemBasicDiaryImage;
        @NonNull public final TextView diaryItemBasicDiaryTitle;
        @NonNull public final TextView diaryItemBasicDiaryDesc;

        /**
         * Copies the Footer's fields one to one: card, image, title, and subtitle as the
         * description. Both holders therefore refer to the same widgets.
         */
        BasicDiary(@NonNull Footer footer) {
            this.cvDiaryItemBasicDiary = footer.card;
            this.ivDiaryItemBasicDiaryImage = footer.image;
            this.diaryItemBasicDiaryTitle = footer.title;
            this.diaryItemBasicDiaryDesc = footer.subtitle;
        }
    }

    /** The button's frame and its label. */
    public static final class GenerateButton {
        /**
         * The button's outer view, exposed only through getRoot.
         */
        @NonNull private final View root;
        @NonNull public final TextView tvBtnDiaryGenerateDiet;

        /**
         * root comes from btn_diary_generate_diet and label from tv_btn_diary_generate_diet.
         */
        GenerateButton(@NonNull View root, @NonNull TextView label) {
            this.root = root;
            this.tvBtnDiaryGenerateDiet = label;
        }

        /**
         * Lets callers reach the outer view, for example to set a click listener on the whole
         * button.
         */
        @NonNull
        public View getRoot() {
            return root;
        }
    }

    /** The consumed calories' card. */
    public static final class Body {
        /**
         * Taken from card_diet_today_body. NormalDiary refers to this same card.
         */
        @NonNull public final MaterialCardView card;
        @NonNull public final TextView label;
        @NonNull public final TextView showDishes;

        /**
         * Built in inflate from three body view ids.
         */
        Body(@NonNull MaterialCardView card, @NonNull TextView label, @NonNull TextView showDishes) {
            this.card = card;
            this.label = label;
            this.showDishes = showDishes;
        }
    }

    /** The card that asks the member to start or request a diet. */
    public static final class Footer {
        /**
         * Taken from card_diet_today_footer.
         */
        @NonNull public final MaterialCardView card;
        @NonNull public final ImageView image;
        @NonNull public final TextView title;
        @NonNull public final TextView subtitle;

        /**
         * Built in inflate from four footer view ids, in order: card, image, title, subtitle.
         */
        Footer(@NonNull MaterialCardView card, @NonNull ImageView image, @NonNull TextView title,
               @NonNull TextView subtitle) {
            this.card = card;
            this.image = image;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    /**
     * consumedText and consumedBar are not stored as fields of their own. They only reach callers
     * through contentLayoutNormal.
     */
    private ComponentDietTodayBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                      @NonNull View actionLayout, @NonNull Body bodyView, @NonNull Footer footerView,
                                      @NonNull TextView consumedText, @NonNull ProgressBar consumedBar,
                                      @NonNull GenerateButton generateButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.bodyView = bodyView;
        this.footerView = footerView;
        // pbLoading is actionLayout itself, not a separate view, so hiding one hides the other.
        this.pbLoading = actionLayout;
        // emptyStateDiet is the title text, so setting its text replaces the title.
        this.emptyStateDiet = titleText;
        // Pairs the body card with the consumed text and bar, which sit in the body card.
        this.contentLayoutNormal = new NormalDiary(bodyView.card, consumedText, consumedBar);
        // Wraps the footer's views under the BasicDiary names instead of creating new ones.
        this.contentLayoutNot = new BasicDiary(footerView);
        this.btnDiaryGenerateDiet = generateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDietTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as the result. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.component_diet_today, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        // The arguments must follow the constructor's order. The consumed text and bar come after
        // the Footer and before the GenerateButton, so swapping them would mix up
        // contentLayoutNormal's fields.
        return new ComponentDietTodayBinding((LinearLayout) root,
                root.findViewById(R.id.tv_diet_today_title),
                root.findViewById(R.id.diet_today_action),
                new Body(root.findViewById(R.id.card_diet_today_body),
                        root.findViewById(R.id.tv_diet_today_label),
                        root.findViewById(R.id.tv_diet_today_show_dishes)),
                new Footer(root.findViewById(R.id.card_diet_today_footer),
                        root.findViewById(R.id.iv_diet_today_footer),
                        root.findViewById(R.id.tv_diet_today_footer_title),
                        root.findViewById(R.id.tv_diet_today_footer_subtitle)),
                root.findViewById(R.id.tv_diet_today_consumed),
                root.findViewById(R.id.pb_diet_today_consumed),
                new GenerateButton(root.findViewById(R.id.btn_diary_generate_diet),
                        root.findViewById(R.id.tv_btn_diary_generate_diet)));
    }
}
