/*
 * Abstract holder for the terms screen's action button, the included content binding and the two
 * colour values set through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class TermsConditionsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final CustomButton actionButton;
    public final TermsBaseBinding contentBinding;
    public int textColor;
    public int tintColor;

    public abstract void setTextColor(int i);

    public abstract void setTintColor(int i);

    public TermsConditionsBindingBase(Object obj, View view, CustomButton customButton, TermsBaseBinding termsBaseBinding) {
        // One local field slot is reserved here, unlike the other bases in this package, which
        // pass zero.
        super(obj, view, 1);
        this.actionButton = customButton;
        this.contentBinding = termsBaseBinding;
    }
}
