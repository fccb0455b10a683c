/*
 * Base binding that holds one button as a final field and passes 0 observed local fields to
 * ViewDataBinding, leaving the rebind logic to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public final CustomButton actionButton;

    public SingleButtonBinding(
            Object bindingComponent,
            View root,
            CustomButton actionButton
    ) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
    }
}
