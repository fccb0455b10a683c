/*
 * Binds a radio button's tint to an integer level. setLevel, or setVariable with BR.level, stores
 * the value, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings
 * then turns the level into a single-colour ColorStateList for the button tint. All reads and
 * writes of the bit mask happen under synchronized(this), and mask 3 covers both bits.
 */
package app.binding.forms;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

public final class AnswerRadioBinding extends BaseRadioButtonBinding  {

    /**
     * Starts with every bit set; the constructor narrows it to 2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AnswerRadioBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two tagged views: slot 0 is the FrameLayout root and slot 1 is the
        // radio button. With no id table, only tagged views are found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private AnswerRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioButton) bindings[1]);
        this.radioButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setLevel that races with this
            // pass sets its bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int level = this.mLevel;
        // Runs on the first pass after invalidateAll (bit 2) or after setLevel (bit 1).
        // setButtonTintList needs API 21, so older builds keep the default tint. Example: level
        // 0xFFFF0000 tints the button red in every state.
        if ((dirtyFlags & 3L) != 0L && getBuildSdkInt() >= 21) {
            this.radioButton.setButtonTintList(ColorStateList.valueOf(level));
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void setLevel(int level) {
        this.mLevel = level;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.level);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.level == variableId) {
            // The value must be a non-null Integer. Other ids return false, so the caller can try
            // another binding.
            setLevel((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
