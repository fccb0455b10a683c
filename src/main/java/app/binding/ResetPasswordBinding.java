/*
 * Binds the reset-password screen's views and keeps its action button's text colour and tint in
 * step with two int variables. Construction maps the layout into five slots, checks the included
 * content view for its required children, then marks everything dirty. Each setter records one
 * dirty bit and asks for a rebind, and executeBindings later applies only the colours whose bits
 * are set. The setters, invalidateAll and executeBindings touch mDirtyFlags only under the
 * binding's own lock; the colour values are plain fields read when the pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.elcomplex.tgcustom.BR;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import adapters.BindingAdapters;
import app.ui.binding.FormHeaderBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordBinding extends ResetPasswordBindingBase {
    /**
     * Maps view ids to binding slots 3 and 4 of the five slots that mapBindings fills; slots 0 to
     * 2 hold the root, the inner ConstraintLayout and the action button, as the constructor casts
     * them.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit flags of the values that changed since the last binding pass
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_reset_password, 3);
        sparseIntArray.put(R.id.trainigymLabel, 4);
    }

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a five-element array, with no included layouts
        // (null) and with id lookups taken from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 must be the CustomButton and slot 3 the included content root; a view of another
        // type there fails the cast with ClassCastException, and bindContent throws if the content
        // lacks a required child.
        super(bindingComponent, view, (CustomButton) bindings[2], bindContent(bindings[3]));
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with the single all-values bit 4, so the first pass applies both
        // colours.
        invalidateAll();
    }

    // Binds the included content view; throws when one of its required children is missing
    private static FormHeaderBinding bindContent(Object content) {
        // A missing content slot yields a null contentBinding instead of an error.
        if (content == null) {
            return null;
        }
        View contentView = (View) content;
        // missingId is moved forward just before each lookup, so when a lookup returns null the
        // exception names the first absent child in the order checked here.
        int missingId = R.id.constraintLayout2;
        if ((ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.constraintLayout2) != null) {
            missingId = R.id.et_login_email_reset;
            TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(contentView, R.id.et_login_email_reset);
            if (emailField != null) {
                missingId = R.id.et_login_email_reset_layout;
                TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(contentView, R.id.et_login_email_reset_layout);
                if (emailLayout != null) {
                    missingId = R.id.header_component;
                    HeaderDoubleText header = (HeaderDoubleText) ViewBindings.findChildViewById(contentView, R.id.header_component);
                    if (header != null) {
                        missingId = R.id.toolbar_component;
                        ToolbarComponent toolbar = (ToolbarComponent) ViewBindings.findChildViewById(contentView, R.id.toolbar_component);
                        if (toolbar != null) {
                            missingId = R.id.tv_login_reset_message;
                            if ((TextView) ViewBindings.findChildViewById(contentView, R.id.tv_login_reset_message) != null) {
                                return new FormHeaderBinding((NestedScrollView) contentView, emailField, emailLayout, header, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a readable package:type/name string for the
        // message.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during the pass
            // sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = this.tintColor;
        int i2 = this.textColor;
        // Bit 1 is tintColor, bit 2 is textColor and bit 4 is everything; mask 5 selects tint
        // changes and mask 6 text-colour changes. Example: after only setTextColor the flags are
        // 2, so 2 & 5 = 0 skips the tint and 2 & 6 = 2 applies the text colour.
        long j2 = 5 & j;
        long j3 = j & 6;
        if (j3 != 0) {
            this.actionButton.setTextColor(i2);
        }
        if (j2 != 0) {
            BindingAdapters.setButtonTint(this.actionButton, i);
        }
    }

    @Override // app.binding.ResetPasswordBindingBase
    public final void setTintColor(int i) {
        this.tintColor = i;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override // app.binding.ResetPasswordBindingBase
    public final void setTextColor(int i) {
        this.textColor = i;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.textColor);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.tintColor == variableId) {
            // The cast unboxes, so a null or non-Integer value throws; ids this layout doesn't
            // declare return false.
            setTintColor((Integer) variable);
            return true;
        }
        if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
