/*
 * Binds an exercise list item whose layout includes an option-button layout. The actions button is
 * built through direct child lookups, and the included part is built as a nested data binding. The
 * item has no variables of its own: invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own dirty flag and then pass the work on to the included exerciseInfo
 * binding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ListBinding;

public final class ExerciseItemBinding extends AbstractExerciseHeaderBinding  {

    /**
     * Thirteen slots in all; slot 1, the ConstraintLayout, holds the include, whose binding is
     * placed in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[] {"item_option_button_only_text_custom"}, new int[] {3}, new int[] {com.proyecto.elcomplex.tgcustom.R.layout.item_option_button_only_text_custom});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is turned into a ListBinding by getBinding rather than into a data binding.
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.btn_exercise_actions, 2);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.materialCardView2, 4);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.ly_execution_detail_color, 5);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.image_preview_exercise, 6);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.frame_status_exercise, 7);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.iv_status_exercise, 8);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_title_execution_type, 9);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_title_training_exercise, 10);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_info_training_exercise, 11);
        sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.guideline2, 12);
    }
    public long mDirtyFlags = -1L;

    public ExerciseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ExerciseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , getBinding((View) bindings[2])
            , (OptionItemBaseBinding) bindings[3]
            , (ShapeableImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        FrameLayout frameStatusExercise = (FrameLayout) bindings[7];
        Guideline guideline = (Guideline) bindings[12];
        MaterialCardView materialCardView = (MaterialCardView) bindings[4];
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.exerciseInfo);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so one call here rebinds both.
        this.exerciseInfo.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flag is
        // clear.
        if (this.exerciseInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Binds the actions button layout; throws when one of its required views is missing.
    private static ListBinding getBinding(View rootView) {
        // An empty slot yields null, which is what the base constructor then receives for the
        // actions button.
        if (rootView == null) {
            return null;
        }
        // missingId is updated before each lookup, so the message names the first view not found.
        // For example, a card that is present without its icon reports iv_icon_option.
        int missingId = com.proyecto.elcomplex.tgcustom.R.id.cardview_item_option;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, com.proyecto.elcomplex.tgcustom.R.id.cardview_item_option);
        if (cardView != null) {
            missingId = com.proyecto.elcomplex.tgcustom.R.id.iv_icon_option;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, com.proyecto.elcomplex.tgcustom.R.id.iv_icon_option);
            if (iconView != null) {
                return new ListBinding((FrameLayout) rootView, cardView, iconView, 1);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The exception is thrown rather than returned, so a malformed actions layout makes
        // construction of the whole item binding fail.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; this binding evaluates no expressions of its own, and the
            // include's bindings run through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.exerciseInfo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
