/*
 * Holds direct references to the views of the diary activities card so that its controller reaches
 * them by field instead of by repeated lookups. inflate builds the view tree and optionally
 * attaches it. It then finds every view once by id from the root and groups the reserve button's
 * two views and the empty state's four views into the nested holders. The binding keeps no other
 * state, and every field is final and set once.
 */
package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/component_diary_activity, the legacy diary's activities card
 * (diarycomponents.DiaryActivityController): the reserve button, the body with the activities' and
 * appointments' lists, and the empty diary's picture and texts.
 */
public final class ComponentDiaryActivityBinding implements ViewBinding {
    /**
     * The card's root. inflate casts the inflated root to LinearLayout, so the layout must start
     * with one.
     */
    @NonNull public final LinearLayout rootView;
    /**
     * Both of the reserve button's views are looked up from the card's root, not from inside the
     * button frame.
     */
    @NonNull public final ButtonWithIcon itemBtnDiaryRegisterWeight;
    @NonNull public final View bodyLayout;
    @NonNull public final RecyclerView rvActivities;
    @NonNull public final RecyclerView rvAppointments;
    @NonNull public final NotData contentLayoutNotData;

    /** The reserve button: its frame and the button (its text is tv_text_button_icon). */
    public static final class ButtonWithIcon {
        @NonNull public final View root;
        @NonNull public final View itemButtonWithIcon;

        /**
         * This constructor is package-private, so only code in this package builds the holder.
         */
        ButtonWithIcon(@NonNull View root, @NonNull View itemButtonWithIcon) {
            this.root = root;
            this.itemButtonWithIcon = itemButtonWithIcon;
        }
    }

    /** The empty diary's picture and texts. */
    public static final class NotData {
        @NonNull public final View cvPicture;
        @NonNull public final ImageView ivDiaryItemBasicDiaryImage;
        @NonNull public final TextView tvTitle;
        @NonNull public final TextView tvSubtitle;

        NotData(@NonNull View cvPicture, @NonNull ImageView ivDiaryItemBasicDiaryImage,
                @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
            this.cvPicture = cvPicture;
            this.ivDiaryItemBasicDiaryImage = ivDiaryItemBasicDiaryImage;
            this.tvTitle = tvTitle;
            this.tvSubtitle = tvSubtitle;
        }
    }

    /**
     * The constructor is private, so instances come only from inflate.
     */
    private ComponentDiaryActivityBinding(@NonNull LinearLayout rootView,
                                          @NonNull ButtonWithIcon itemBtnDiaryRegisterWeight,
                                          @NonNull View bodyLayout, @NonNull RecyclerView rvActivities,
                                          @NonNull RecyclerView rvAppointments, @NonNull NotData contentLayoutNotData) {
        this.rootView = rootView;
        this.itemBtnDiaryRegisterWeight = itemBtnDiaryRegisterWeight;
        this.bodyLayout = bodyLayout;
        this.rvActivities = rvActivities;
        this.rvAppointments = rvAppointments;
        this.contentLayoutNotData = contentLayoutNotData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDiaryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent turn the root's XML layout
        // attributes into layout params without adding the view yet.
        View root = inflater.inflate(R.layout.component_diary_activity, parent, false);
        // Adding the view here rather than through inflate keeps root as the returned view.
        // Inflating with attachToRoot true would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup searches the whole card, so an id repeated inside it resolves to the first
        // match found.
        return new ComponentDiaryActivityBinding((LinearLayout) root,
                new ButtonWithIcon(root.findViewById(R.id.item_btn_diary_register_weight),
                        root.findViewById(R.id.item_button_with_icon)),
                root.findViewById(R.id.diary_activity_body),
                root.findViewById(R.id.rv_diary_activities),
                root.findViewById(R.id.rv_diary_appointments),
                new NotData(root.findViewById(R.id.cv_diary_activity_picture),
                        root.findViewById(R.id.iv_diary_item_basic_diary_image),
                        root.findViewById(R.id.tv_diary_item_basic_diary_title),
                        root.findViewById(R.id.tv_diary_item_basic_diary_subtitle)));
    }
}
