/*
 * Concrete binding for the exercise detail layout. It maps sixteen view slots and passes eleven of
 * them to ExerciseDetailsBaseBinding. It recolours the add button and progress bar from mode and
 * rowIndex: onChangeMode sets bit 0, onChangeRowIndex sets bit 1 and invalidateAll sets bit 2.
 * executeBindings clears the bits and runs only the branches they select.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

public final class ExerciseDetailsBinding extends ExerciseDetailsBaseBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray idIndexMap;

    static {
        // Slots 3 to 15 are found by id. Slots 0 to 2 (the root, the add button and the progress
        // bar) come from binding tags that the constructor clears.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.toolbar_component, 3);
        idIndexMap.put(R.id.player_component, 4);
        idIndexMap.put(R.id.tv_exercise_details_title, 5);
        idIndexMap.put(R.id.tv_description_title, 6);
        idIndexMap.put(R.id.tv_description, 7);
        idIndexMap.put(R.id.ly_group_mucle, 8);
        idIndexMap.put(R.id.tv_group_muscle_label_title, 9);
        idIndexMap.put(R.id.iv_group_muscle, 10);
        idIndexMap.put(R.id.ly_info_group_muscle, 11);
        idIndexMap.put(R.id.tv_group_muscle_title, 12);
        idIndexMap.put(R.id.tv_group_muscle, 13);
        idIndexMap.put(R.id.layout_button_add_or_replace, 14);
        idIndexMap.put(R.id.frame_loading, 15);
    }

    public long dirtyFlags;

    public ExerciseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns sixteen slots, 0 to 15, in a single walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, idIndexMap));
    }

    private ExerciseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: for example slot 12 goes to
        // groupTitleView and slot 13 to groupView.
        super(bindingComponent, root, (CustomButton) bindings[1],
                (FrameLayout) bindings[15],
                (ImageView) bindings[10],
                (LinearLayout) bindings[8],
                (PlayerExerciseComponent) bindings[4],
                (ProgressBar) bindings[2],
                (ToolbarComponent) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[12],
                (TextView) bindings[13]);
        // Replaced by 4 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        this.addButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // The tag under R.id.dataBinding lets data binding lookups on the root return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full pass, so the button and progress colours are set even before
        // either onChange method runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int currentMode;
        int currentRowIndex;
        long rowIndexDirty;
        synchronized (this) {
            // The snapshot and the clear happen in one locked step, so an onChange call racing
            // with this pass leaves its bit for the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        currentMode = this.mode;
        currentRowIndex = this.rowIndex;
        // bit 0: mode changed, bit 1: row index changed, bit 2: everything invalidated
        rowIndexDirty = dirty & 6;
        // Example: onChangeRowIndex alone leaves dirty 2, so 2 & 5 = 0 skips the text colour and 2
        // & 6 = 2 repaints the button and progress colours. onChangeMode alone gives 1, which
        // updates only the text colour. invalidateAll gives 4, which updates both.
        if ((dirty & 5) != 0) {
            ViewHelpers.applyTextColor(this.addButton, currentMode);
        }
        if (rowIndexDirty != 0) {
            ViewHelpers.setButtonColor(this.addButton, currentRowIndex);
            BindingAdapters.setProgressColor(this.progressBar, currentRowIndex);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone passes both tests in executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onChangeRowIndex(int index) {
        // rowIndex is written before its bit is set, so the rebind reads the new index.
        this.rowIndex = index;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onChangeMode(int mode) {
        // mode is stored before bit 0 is set, for the same reason.
        this.mode = mode;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
