/*
 * Base binding for the add-or-replace sport activity screen. It holds the screen's views as final
 * fields, an included ItemWorkoutBinding for the serie editor, and two int inputs, mode and
 * tabIndex, which subclasses apply through abstract onChange methods. A second set of getters and
 * one extra field expose the same objects under the names other screens read, so each view can be
 * reached through either name. inflate builds the binding through DataBindingUtil from the class
 * generated for the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ExerciseSearchBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExerciseSearchBaseBinding(Object obj, View view,
                                     CustomButton actionButton,
                                     ItemWorkoutBinding tabInclude,
                                     TextInputEditText searchInput,
                                     FrameLayout contentFrame,
                                     Group contentGroup,
                                     ConstraintLayout contentLayout,
                                     ImageView avatarIcon,
                                     ShapeableImageView avatarImage,
                                     ImageView closeIcon,
                                     FrameLayout overlayFrame,
                                     LinearLayout listLayout,
                                     LinearLayout footerLayout,
                                     ProgressBar primaryProgressBar,
                                     ProgressBar secondaryProgressBar,
                                     TabLayout tabLayout,
                                     ToolbarComponent toolbarComponent,
                                     TextView titleView,
                                     TextView subtitleView,
                                     TextView errorView) {
        // The 1 reserves one observed-field slot in ViewDataBinding, where the other bindings here
        // pass 0. Which field uses it is left to the subclass.
        super(obj, view, 1);
        this.actionButton = actionButton;
        this.tabInclude = tabInclude;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.contentGroup = contentGroup;
        this.contentLayout = contentLayout;
        this.avatarIcon = avatarIcon;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.overlayFrame = overlayFrame;
        // Both fields refer to one FrameLayout, so a visibility or child change made through one
        // is seen through the other.
        this.layoutButtonAddOrReplace = overlayFrame;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.primaryProgressBar = primaryProgressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.tabLayout = tabLayout;
        this.toolbarComponent = toolbarComponent;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.errorView = errorView;
    }

    public final CustomButton actionButton;
    public final ItemWorkoutBinding tabInclude;
    public final TextInputEditText searchInput;
    public final FrameLayout contentFrame;
    public final Group contentGroup;
    public final ConstraintLayout contentLayout;
    public final ImageView avatarIcon;
    public final ShapeableImageView avatarImage;
    public final ImageView closeIcon;
    public final FrameLayout overlayFrame;
    /** The same frame (layout_button_add_or_replace) under the name the add/replace detail screens read. */
    public final FrameLayout layoutButtonAddOrReplace;
    public final LinearLayout listLayout;
    public final LinearLayout footerLayout;
    public final ProgressBar primaryProgressBar;
    public final ProgressBar secondaryProgressBar;
    public final TabLayout tabLayout;
    public final ToolbarComponent toolbarComponent;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView errorView;

    /**
     * mode and tabIndex are written by the subclass's onChange methods; assigning them directly
     * triggers no rebind.
     */
    public int mode;
    public int tabIndex;

    public abstract void onChangeTabIndex(int tabIndex);

    public abstract void onChangeMode(int mode);

    /** The exercise's picture (iv_exercise_detail). */
    public ImageView getIvExerciseDetail() {
        return avatarIcon;
    }

    /** The views and the tab colour under the names the add/replace activity detail uses. */
    public CustomButton getButton() {
        return actionButton;
    }

    /**
     * Returns errorView, the last view given to the constructor, under the name the activity
     * detail reads.
     */
    public TextView getTitleChild() {
        return errorView;
    }

    public LinearLayout getContainerList() {
        return listLayout;
    }

    public LinearLayout getContainerButton() {
        return footerLayout;
    }

    public Group getTitleSerie() {
        return contentGroup;
    }

    /**
     * getSelectedTab reads tabIndex, while setSelectedTab only calls onChangeTabIndex. The value
     * read back matches the one set only if the subclass's onChangeTabIndex stores it in tabIndex.
     */
    public int getSelectedTab() {
        return tabIndex;
    }

    public void setSelectedTab(int selectedTab) {
        onChangeTabIndex(selectedTab);
    }

    /** The serie editor (the itemview_edit_serie include). */
    public ItemWorkoutBinding getEditViewSportActivity() {
        // Returns the nested binding itself, so the editor's own views and setters are reached
        // through it.
        return tabInclude;
    }

    /** Inflates fragment_add_or_replace_sport_activity (EditSerieBinding), unattached. */
    @NonNull
    public static ExerciseSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.inflate returns the binding class generated for this layout, and the
        // implicit cast to ExerciseSearchBaseBinding fails with ClassCastException if that class
        // does not extend it. With a null parent, the root is neither attached nor given parent
        // layout params.
        return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_add_or_replace_sport_activity, null, false);
    }
}
