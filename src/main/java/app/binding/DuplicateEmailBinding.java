/*
 * Binds a one-button layout. The constructor maps the inflated views into slots by id, keeps the
 * button from slot 1, tags the root with this binding, and calls t0 to mark everything dirty.
 * Dirty bits live in dirtyFlags and are read and written under this object's lock. r0 reports
 * whether any bits are pending, and o0 takes and clears them before styling the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.support.ViewHelpers;

public final class DuplicateEmailBinding extends SingleButtonBinding {

    public static final SparseIntArray sViewIds;

    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Ids fill slots 2–6 of the 7-slot array. Slot 0 (the root ConstraintLayout) and slot 1
        // (the button) are not keyed here.
        sViewIds.put(R.id.toolbar_component, 2);
        sViewIds.put(R.id.header_component, 3);
        sViewIds.put(R.id.tv_login_msg_email_duplicate_detected, 4);
        sViewIds.put(R.id.btn_login_return_to_login, 5);
        sViewIds.put(R.id.trainigymLabel, 6);
    }

    public DuplicateEmailBinding(
            b_2 bindings,
            View root
    ) {
        this(bindings, root, ViewDataBinding.v0(bindings, root, 7, null, sViewIds));
    }

    private DuplicateEmailBinding(
            b_2 bindings,
            View root,
            Object[] outViewBindings
    ) {
        super(bindings, root, (CustomButton) outViewBindings[1]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) outViewBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        t0();
    }

    @Override
    public void o0() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // t0 sets bit 4, which both mask 5 and mask 6 contain, so a full rebind runs both calls,
        // each with the constant 0.
        long textChange = dirtyFlags & 6L;
        if ((dirtyFlags & 5L) != 0L) {
            ViewHelpers.setButtonColor(this.actionButton, 0);
        }
        if (textChange != 0L) {
            ViewHelpers.applyTextColor(this.actionButton, 0);
        }
    }

    @Override
    public boolean r0() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void t0() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        w0();
    }
}
