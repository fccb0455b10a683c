/*
 * Holds the reservations screen's progress bar, notice text and list as final fields, together
 * with the itemState value, and declares setItemState. inflate builds the layout and wraps it in
 * ReservationsBinding.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReservationsBindingBase extends ViewDataBinding {
    // Read by callers to force class initialization.
    public static final int CLINIT_TRIGGER;
    /**
     * Value last given to setItemState, used to color the progress bar.
     */
    public int itemState;
    public final ProgressBar progressBar;
    public final TextView notifyText;
    public final RecyclerView reservationList;

    static {
        CLINIT_TRIGGER = 0;
    }

    public ReservationsBindingBase(Object obj, View view, ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
        // 0 observed fields, matching the concrete binding's onFieldChange always returning false.
        super(obj, view, 0);
        this.progressBar = progressBar;
        this.reservationList = recyclerView;
        this.notifyText = textView;
    }

    /** Inflates fragment_my_reservations, unattached (MyReservationsFragment's FragmentMyReservationsBinding.inflate). */
    public static ReservationsBindingBase inflate(LayoutInflater inflater) {
        // The root is inflated detached and without parent layout params, so the caller attaches
        // it.
        return new ReservationsBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_my_reservations, null, false));
    }

    public abstract void setItemState(int itemState);
}
