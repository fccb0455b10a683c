/*
 * Binds the edit-series screen: a coordinator root holding a tab layout, two progress bars, an
 * action button and an included itemview_edit_serie layout, plus many id-mapped views.
 * onChangeTabIndex and onChangeMode store their value, set a dirty bit and schedule a rebind.
 * executeBindings then recolours the button, progress bars and tabs from tabIndex, sets the button
 * text colour from mode, and finally runs the included binding's pass. The included binding is
 * invalidated and checked for pending work together with this one.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

public final class EditSerieBinding
extends ExerciseSearchBaseBinding {
    /**
     * Sized 30 to match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(30);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // The include sits inside the view at index 1, and its binding lands in slot 6, which the
        // constructor casts to ItemWorkoutBinding.
        includes.setIncludes(1, new String[]{"itemview_edit_serie"}, new int[]{6}, new int[]{R.layout.itemview_edit_serie});
        viewsWithIds = new SparseIntArray();
        // Ids map views to slots 7 to 29. Slots 0 to 5 (root, LinearLayout, tabs, both progress
        // bars, button) are found by binding tags.
        viewsWithIds.put(R.id.toolbar_component, 7);
        viewsWithIds.put(R.id.iv_exercise_detail, 8);
        viewsWithIds.put(R.id.tv_sport_activity_title, 9);
        viewsWithIds.put(R.id.item_machine_info, 10);
        viewsWithIds.put(R.id.tv_machine_title, 11);
        viewsWithIds.put(R.id.tv_machine_name, 12);
        viewsWithIds.put(R.id.iv_machine_icon, 13);
        viewsWithIds.put(R.id.group_tab_observation_disable, 14);
        viewsWithIds.put(R.id.tv_observation_disable, 15);
        viewsWithIds.put(R.id.line_observation_disable, 16);
        viewsWithIds.put(R.id.guideline3, 17);
        viewsWithIds.put(R.id.ly_tab_observation, 18);
        viewsWithIds.put(R.id.tv_your_note_title, 19);
        viewsWithIds.put(R.id.iv_result_observations, 20);
        viewsWithIds.put(R.id.et_edit_serie_observer_layout, 21);
        viewsWithIds.put(R.id.et_edit_serie_observer, 22);
        viewsWithIds.put(R.id.ly_edit_observers, 23);
        viewsWithIds.put(R.id.tv_max_characters_observations, 24);
        viewsWithIds.put(R.id.ly_tab_description, 25);
        viewsWithIds.put(R.id.tv_description_title, 26);
        viewsWithIds.put(R.id.tv_description, 27);
        viewsWithIds.put(R.id.frame_loading, 28);
        viewsWithIds.put(R.id.layout_button_add_or_replace, 29);
    }

    public EditSerieBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, EditSerieBinding.mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }

    private EditSerieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is cast from a fixed slot, so this order must match the base
        // constructor's parameters exactly.
        super(bindingComponent, root, (CustomButton)bindings[5], (ItemWorkoutBinding)bindings[6], (TextInputEditText)bindings[22], (FrameLayout)bindings[28], (Group)bindings[14], (ConstraintLayout)bindings[10], (ImageView)bindings[8], (ShapeableImageView)bindings[13], (ImageView)bindings[20], (FrameLayout)bindings[29], (LinearLayout)bindings[25], (LinearLayout)bindings[18], (ProgressBar)bindings[3], (ProgressBar)bindings[4], (TabLayout)bindings[2], (ToolbarComponent)bindings[7], (TextView)bindings[27], (TextView)bindings[12], (TextView)bindings[9]);
        TextInputLayout textInputLayout = (TextInputLayout)bindings[21];
        Guideline guideline = (Guideline)bindings[17];
        View view = (View)bindings[16];
        FrameLayout frameLayout = (FrameLayout)bindings[23];
        TextView textView2 = (TextView)bindings[26];
        TextView textView3 = (TextView)bindings[11];
        TextView textView4 = (TextView)bindings[24];
        TextView textView5 = (TextView)bindings[15];
        TextView textView6 = (TextView)bindings[19];
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        // Registers the included binding as contained by this one, so its rebinds are driven from
        // this binding's passes.
        ViewDataBinding included = this.tabInclude;
        if (included != null) {
            setContainedBinding(included);
        }
        ((CoordinatorLayout)bindings[0]).setTag(null);
        ((LinearLayout)bindings[1]).setTag(null);
        this.primaryProgressBar.setTag(null);
        this.secondaryProgressBar.setTag(null);
        this.tabLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With no dirty bits here, pending work in the included layout still counts, so a change
        // inside it is not skipped.
        return this.tabInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, matched by both masks in executeBindings. The included
            // binding is invalidated too, so both rebind together.
            this.dirtyFlags = 8;
        }
        this.tabInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int mode = this.mode;
        int tabIndex = this.tabIndex;
        // Bit 2 is mode, bit 4 is tabIndex and bit 8 is a full rebind. Mask 10 catches mode or
        // full, and mask 12 catches tabIndex or full. For example, onChangeTabIndex alone leaves
        // flags 4: 12 & 4 = 4 recolours the tab views, while 10 & 4 = 0 leaves the text colour
        // alone.
        long modeChanged = 10L & flags;
        if ((12L & flags) != 0L) {
            // tabIndex is the value passed for the button, both progress bars, and the tab
            // indicator and tint.
            ViewHelpers.setButtonColor(this.actionButton, tabIndex);
            BindingAdapters.setProgressColor(this.primaryProgressBar, tabIndex);
            BindingAdapters.setProgressColor(this.secondaryProgressBar, tabIndex);
            BindingAdapters.setTabLayoutIndicator(this.tabLayout, tabIndex);
            BindingAdapters.setTabLayoutTint(this.tabLayout, tabIndex);
        }
        if (modeChanged != 0L) {
            ViewHelpers.applyTextColor(this.actionButton, mode);
        }
        // Runs after this binding's own updates, so the include binds in the same pass.
        executeBindingsOn(this.tabInclude);
    }

    @Override
    public final void onChangeMode(int mode) {
        // The field is written before the dirty bit, so the pass that picks up bit 2 reads the new
        // mode.
        this.mode = mode;
        synchronized (this) {
            this.dirtyFlags = 2 | this.dirtyFlags;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onChangeTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        synchronized (this) {
            this.dirtyFlags = 4 | this.dirtyFlags;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
