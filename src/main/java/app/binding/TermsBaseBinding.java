/*
 * Base for the terms-settings binding. It keeps the header, both switches, the toolbar and the
 * general message view as final fields. setSwitchValue is left abstract so the subclass stores
 * mSwitchValue, marks it dirty and rebinds.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class TermsBaseBinding extends ViewDataBinding {

    public final HeaderDoubleText header;
    public final CustomCompactSwitch pushSwitch;
    public final CustomCompactSwitch generalSwitch;
    public final ToolbarComponent toolbar;
    /** The general terms' message (tv_login_text_terms_conditions_general_message; ui/callbacks' CallbackDispatcher 24 sets it). */
    public final AppCompatTextView tvTermsConditionsGeneralMessage;
    /**
     * A single colour shared by both switches; TermsSettingsBinding reads it when recolouring
     * them.
     */
    public int mSwitchValue;

    public TermsBaseBinding(
            Object bindingComponent,
            View root,
            HeaderDoubleText header,
            CustomCompactSwitch pushSwitch,
            CustomCompactSwitch generalSwitch,
            ToolbarComponent toolbar,
            AppCompatTextView tvTermsConditionsGeneralMessage
    ) {
        // Passes 0 local fields, so the switch value arrives only through setSwitchValue, whether
        // called directly or via setVariable.
        super(bindingComponent, root, 0);
        this.header = header;
        this.pushSwitch = pushSwitch;
        this.generalSwitch = generalSwitch;
        this.toolbar = toolbar;
        this.tvTermsConditionsGeneralMessage = tvTermsConditionsGeneralMessage;
    }

    public abstract void setSwitchValue(int value);
}
