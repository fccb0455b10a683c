/*
 * Base for the terms screen's binding. It holds the action button and the included terms binding
 * as final fields and leaves the two int setters abstract. LoginBinding stores them in mFirstValue
 * and mSecondValue and reads both when it rebinds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;

public abstract class SignUpBaseBinding extends ViewDataBinding {

    public static final int sDefaultIndex;
    public final CustomButton actionButton;
    public final TermsBaseBinding termsBinding;
    public int mFirstValue;
    public int mSecondValue;

    static {
        sDefaultIndex = 0;
    }

    public SignUpBaseBinding(
            Object bindingComponent,
            View root,
            CustomButton actionButton,
            TermsBaseBinding termsBinding
    ) {
        // Passes a local field count of 1, unlike FormBaseBinding, SingleButtonBinding and
        // TermsBaseBinding, which pass 0.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.termsBinding = termsBinding;
    }

    /** The included content_terms_conditions binding under its layout name (ui/callbacks' CallbackDispatcher 24 reads it). */
    public TermsBaseBinding getContentTermsConditions() {
        return termsBinding;
    }

    /**
     * LoginBinding's implementation stores the value, sets bit 2, notifies listeners and requests
     * a rebind; its setSecondValue does the same with bit 4.
     */
    public abstract void setFirstValue(int value);

    public abstract void setSecondValue(int value);

    /** Inflates fragment_terms_conditions and binds it (TermsConditionsFragment's view, LoginBinding). */
    public static SignUpBaseBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return new LoginBinding(null, inflater.inflate(R.layout.fragment_terms_conditions, container, attachToParent));
    }
}
