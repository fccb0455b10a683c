/*
 * Abstract data binding for the induction assistant list screen. It holds the title, button,
 * header, content area, progress frame, list and included snackbar binding, plus the text colour
 * and button tint. inflate builds the layout without a parent and wraps it in a BraveVanBinding,
 * the concrete subclass that applies these colours.
 */
package app.induction;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class AssistantListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CustomButton button;
    public final HeaderAssistant assistantHeader;
    public final LinearLayout contentLayout;
    public final FrameLayout progressFrame;
    public final RecyclerView recyclerView;
    public final InductionSnackbarBindingBase snackbarBinding;
    public final AppCompatTextView title;
    /**
     * Stored by the subclass setters and read in its binding pass; the int default is 0 until a
     * setter runs.
     */
    public int buttonTint;
    public int textColor;

    public AssistantListBindingBase(Object component, View root, AppCompatTextView title, CustomButton button, HeaderAssistant headerAssistant, LinearLayout contentLayout, FrameLayout progressFrame, RecyclerView recyclerView, InductionSnackbarBindingBase snackbinding) {
        // The last argument reserves one local observable-field slot for this binding.
        super(component, root, 1);
        this.title = title;
        this.button = button;
        this.assistantHeader = headerAssistant;
        this.contentLayout = contentLayout;
        this.progressFrame = progressFrame;
        this.recyclerView = recyclerView;
        this.snackbarBinding = snackbinding;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /** Inflates fragment_induction_assistant_list, unattached (the fragment's FragmentBraveVanListBinding.inflate). */
    public static AssistantListBindingBase inflate(LayoutInflater inflater) {
        // The view is created unattached (null parent, false), so the caller must add getRoot() to
        // its own container.
        return new BraveVanBinding(null, inflater.inflate(R.layout.fragment_induction_assistant_list, null, false));
    }

    public abstract void setTextColor(int color);

    public abstract void setButtonTint(int color);
}
