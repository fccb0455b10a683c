/*
 * Concrete binding for the height step. The constructor maps the inflated tree into a 15-slot
 * array, passes the typed views to the base class, tags the root and calls invalidateAll.
 * setSizeValue and setColorValue each store a value, OR in a dirty bit and request a rebind.
 * executeBindings later swaps the bits out under the lock and applies only the groups whose bits
 * are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;

import app.ui.support.ViewHelpers;

public final class HeightFormBinding extends FormBaseBinding {

    public static final SparseIntArray sViewIds;

    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Ids fill slots 4–14. Slots 0–3 (root, progress bar, button, label) are not keyed here.
        sViewIds.put(R.id.toolbar_component, 4);
        sViewIds.put(R.id.header_component, 5);
        sViewIds.put(R.id.ly_height, 6);
        sViewIds.put(R.id.ly_imperial_height, 7);
        sViewIds.put(R.id.et_login_height_layout_feet, 8);
        sViewIds.put(R.id.et_login_height_feet, 9);
        sViewIds.put(R.id.et_login_height_layout_inches, 10);
        sViewIds.put(R.id.et_login_height_inches, 11);
        sViewIds.put(R.id.et_login_sign_up_height_layout, 12);
        sViewIds.put(R.id.et_login_sign_up_height, 13);
        sViewIds.put(R.id.trainigymLabel, 14);
    }

    public HeightFormBinding(
            DataBindingComponent bindings,
            View root
    ) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 15, null, sViewIds));
    }

    private HeightFormBinding(
            DataBindingComponent bindings,
            View root,
            Object[] outViewBindings
    ) {
        // heightContainer receives slot 7, ly_imperial_height, rather than ly_height at slot 6.
        super(
                bindings,
                root,
                (CustomButton) outViewBindings[2],
                (TextInputEditText) outViewBindings[9],
                (TextInputEditText) outViewBindings[11],
                (TextInputLayout) outViewBindings[8],
                (TextInputLayout) outViewBindings[10],
                (TextInputEditText) outViewBindings[13],
                (TextInputLayout) outViewBindings[12],
                (HeaderDoubleText) outViewBindings[5],
                (LinearLayout) outViewBindings[7],
                (CustomProgressBar) outViewBindings[1],
                (TextView) outViewBindings[3]);

        // The -1 is replaced by invalidateAll's 4 before the constructor returns.
        this.dirtyFlags = -1L;

        this.confirmButton.setTag(null);
        ((ConstraintLayout) outViewBindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.label.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Taking and zeroing the bits in one locked step means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int size = this.mSizeValue;
        int color = this.mColorValue;

        long sizeChange = dirtyFlags & 5L;
        // Mask 6 is bit 2 from setColorValue plus bit 4 from invalidateAll. For example,
        // setColorValue alone leaves flags at 2: 2&6=2 recolours the button, bar and label, while
        // 2&5=0 skips the text call.
        if ((dirtyFlags & 6L) != 0L) {
            ViewHelpers.setButtonColor(this.confirmButton, color);

            CustomProgressBar bar = this.progressBar;
                bar.setCustomColor(color);
            bar.applyCustomColor();
            this.label.setTextColor(color);
        }

        // Mask 5 is bit 1 from setSizeValue plus bit 4, so the button's text call receives
        // mSizeValue.
        if (sizeChange != 0L) {
            ViewHelpers.applyTextColor(this.confirmButton, size);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setSizeValue(int size) {
        this.mSizeValue = size;

        synchronized (this) {
            // ORs rather than assigns, so a pending color bit from setColorValue survives.
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setColorValue(int color) {
        this.mColorValue = color;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the two values reach this binding only through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
