/*
 * Declares the view fields of the load-percentage picker dialog and the textColor value that its
 * subclass applies. inflate builds the layout without a parent and wraps it in
 * DialogTimeDurationBindingImpl, whose setIndex stores the colour and schedules a rebind.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogTimeDurationBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Colour int written by setIndex and read by executeBindings as the percent text colour; it
     * stays 0 until set.
     */
    public int textColor;

    @NonNull
    public final TextView durationTitle;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final RecyclerView percentList;

    public DialogTimeDurationBinding(Object bindingComponent, View root,
                                     TextView durationTitle, TextView percentText,
                                     RecyclerView percentList) {

        // The 0 is the count of observed local fields; this binding observes none.
        super( bindingComponent, root, 0);
        this.durationTitle = durationTitle;
        this.percentText = percentText;
        this.percentList = percentList;
    }

    /** Inflates dialog_percent_load_picker (the load percentage picker) with its binding. */
    public static DialogTimeDurationBinding inflate(android.view.LayoutInflater inflater) {
        return new DialogTimeDurationBindingImpl(null,
                inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.dialog_percent_load_picker, null, false));
    }

    public abstract void setIndex(int Index);
}
