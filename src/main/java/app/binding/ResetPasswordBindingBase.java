/*
 * Abstract holder for the reset-password screen's action button, its included content binding and
 * the two colour values that subclasses apply through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

import app.ui.binding.FormHeaderBinding;

public abstract class ResetPasswordBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final CustomButton actionButton;
    public final FormHeaderBinding contentBinding;
    public int textColor;
    public int tintColor;

    public abstract void setTextColor(int i);

    public abstract void setTintColor(int i);

    public ResetPasswordBindingBase(Object obj, View view, CustomButton customButton, FormHeaderBinding formHeaderBinding) {
        // Zero: this binding observes no local fields.
        super(obj, view, 0);
        this.actionButton = customButton;
        this.contentBinding = formHeaderBinding;
    }
}
