/*
 * Binds the diet-generation form. The constructor splits the inflated layout into 28 view slots
 * and hands them to BaseDietFormBinding, and two colour setters feed a single binding pass. The
 * primary colour tints the title text, the submit button and the progress bar; the secondary
 * colour goes only to the submit button's text. Each setter stores its value, sets one bit in
 * dirtyFlags under the binding's lock and requests a rebind. executeBindings then takes and clears
 * the bits in one step and applies only the affected colours.
 */
package app.diet;

import app.ui.adapters.BindingAdapters;
import app.ui.support.ViewHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class DietGenerateFormBinding extends BaseDietFormBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Entries map layout ids to slot indexes; slots 0 to 3 (root, submit button, title,
        // progress bar) are absent because they are found through binding tags instead.
        viewIndexMap.put(R.id.toolbarComponent, 4);
        viewIndexMap.put(R.id.headerComponent, 5);
        viewIndexMap.put(R.id.tv_diet_configure_msg_1, 6);
        viewIndexMap.put(R.id.tv_diet_configure_msg_2, 7);
        viewIndexMap.put(R.id.et_diet_generate_spinner_gender_layout, 8);
        viewIndexMap.put(R.id.tv_diet_generate_spinner_gender, 9);
        viewIndexMap.put(R.id.et_diet_generate_date_layout, 10);
        viewIndexMap.put(R.id.et_diet_generate_date_information, 11);
        viewIndexMap.put(R.id.et_diet_generate_height_layout_internacional, 12);
        viewIndexMap.put(R.id.et_diet_generate_height_internacional_information, 13);
        viewIndexMap.put(R.id.ly_diet_generate_imperial_height, 14);
        viewIndexMap.put(R.id.et_diet_generate_height_layout_feet, 15);
        viewIndexMap.put(R.id.et_diet_generate_height_feet_information, 16);
        viewIndexMap.put(R.id.et_diet_generate_height_layout_inches, 17);
        viewIndexMap.put(R.id.et_diet_generate_height_inches_information, 18);
        viewIndexMap.put(R.id.et_diet_generate_weight_layout, 19);
        viewIndexMap.put(R.id.et_diet_generate_weight, 20);
        viewIndexMap.put(R.id.spinner_activity_level_dropdown, 21);
        viewIndexMap.put(R.id.spinner_activity_level, 22);
        viewIndexMap.put(R.id.spinner_objective_dropdown, 23);
        viewIndexMap.put(R.id.spinner_objective, 24);
        viewIndexMap.put(R.id.spinner_when_training_dropdown, 25);
        viewIndexMap.put(R.id.spinner_when_training, 26);
        viewIndexMap.put(R.id.frame_loading, 27);
    }

    public DietGenerateFormBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 28, null, viewIndexMap));
    }

    private DietGenerateFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The super arguments follow the base constructor's parameter order, not the slot order,
        // so each index must match the id paired with it above; the loading frame, for instance,
        // is slot 27 from R.id.frame_loading.
        super(component, view, (AppCompatTextView) bindings[2], (CustomButton) bindings[1], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (TextInputEditText) bindings[16], (TextInputEditText) bindings[18], (TextInputEditText) bindings[13], (TextInputLayout) bindings[15], (TextInputLayout) bindings[12], (TextInputEditText) bindings[20], (TextInputLayout) bindings[19], (FrameLayout) bindings[27], (HeaderDoubleText) bindings[5], (LinearLayout) bindings[14], (ProgressBar) bindings[3], (AppCompatAutoCompleteTextView) bindings[22], (AppCompatAutoCompleteTextView) bindings[24], (AppCompatAutoCompleteTextView) bindings[26], (ToolbarComponent) bindings[4], (AppCompatAutoCompleteTextView) bindings[9]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs after the tags are cleared and the binding is attached to the view, so the first
        // pass applies both colours through the full-rebind bit.
        invalidateAll();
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        int color = this.mColor;
        int secondaryColor = this.mSecondaryColor;
        // flag 1: color changed, flag 2: secondary color changed, flag 4: full rebind
        long j = dirtyFlags & 6;
        // Example: setSecondaryColor alone leaves flags at 2, so 2 & 5 is 0 and only the button
        // text is recoloured; invalidateAll's 4 passes both masks.
        if ((dirtyFlags & 5) != 0) {
            this.titleText.setTextColor(color);
            ViewHelpers.setButtonColor(this.submitButton, color);
            BindingAdapters.setProgressColor(this.progressBar, color);
        }
        if (j != 0) {
            ViewHelpers.applyTextColor(this.submitButton, secondaryColor);
        }
    }

    @Override
    public final void setColor(int color) {
        // The field is written before the lock is taken; the lock guards only dirtyFlags.
        this.mColor = color;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyChange reports a change to every property of the binding rather than to a single
        // one.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSecondaryColor(int secondaryColor) {
        this.mSecondaryColor = secondaryColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The colours have no BR ids of their own: they are set with setColor and setSecondaryColor.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (the base passes 0 of them).
        return false;
    }
}
