package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.ui.support.ViewHelpers;

/**
 * Login screen binding that includes content_terms_conditions as a nested terms binding.
 */
public final class LoginBinding extends SignUpBaseBinding {

    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewIds;

    public long dirtyFlags;

    static {
        // The include table is built for 4 slots; the terms layout is bound into slot 2 and the
        // button layout group into slot 3.
        sIncludes = new ViewDataBinding.c_2(4);
        sIncludes.a(0, new String[]{"content_terms_conditions"}, new int[]{2}, new int[]{R.layout.content_terms_conditions});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.layout_buttons, 3);
    }

    public LoginBinding(
            b_2 bindings,
            View root
    ) {
        this(bindings, root, ViewDataBinding.v0(bindings, root, 4, sIncludes, sViewIds));
    }

    private LoginBinding(
            b_2 bindings,
            View root,
            Object[] outViewBindings
    ) {
        super(
                bindings,
                root,
                (CustomButton) outViewBindings[1],
                (TermsBaseBinding) outViewBindings[2]
        );
        // All bits are set so the first evaluation applies both values.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);

        // Link the included terms layout back to this binding
        ViewDataBinding termsBinding = (ViewDataBinding) this.termsBinding;
        if (termsBinding != null) {
            // Stores this binding in the included binding's B0 field. The null check covers the
            // case where slot 2 holds nothing.
            termsBinding.B0 = this;
        }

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

        int firstValue = this.mFirstValue;
        int secondValue = this.mSecondValue;

        // Bits are 2 for the first value, 4 for the second and 8 for a rebind. Mask 0xA is first
        // value or rebind; mask 0xC is second value or rebind.
        long secondChange = dirtyFlags & 0xCL;
        if ((dirtyFlags & 0xAL) != 0L) {
            ViewHelpers.setButtonColor(this.actionButton, firstValue);
        }
        if (secondChange != 0L) {
            ViewHelpers.applyTextColor(this.actionButton, secondValue);
        }

        ((ViewDataBinding) this.termsBinding).p0();
    }

    @Override
    public boolean r0() {
        synchronized (this) {
            // Pending changes here answer true without checking the included binding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Otherwise the answer is whatever the included terms binding reports.
        return ((ViewDataBinding) this.termsBinding).r0();
    }

    @Override
    public void t0() {
        synchronized (this) {
            // Bit 8 requests a full rebind of this binding. The included binding is then reset as
            // well so both start over together.
            this.dirtyFlags = 8L;
        }
        ((ViewDataBinding) this.termsBinding).t0();
        w0();
    }

    @Override
    public void setFirstValue(int value) {
        // The field is written before bit 2 is raised.
        this.mFirstValue = value;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        V();
        w0();
    }

    @Override
    public void setSecondValue(int value) {
        // The field is written before bit 4 is raised.
        this.mSecondValue = value;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        V();
        w0();
    }
}
