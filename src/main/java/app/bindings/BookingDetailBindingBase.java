/*
 * Holds the booking detail card's views as final fields, together with the current detailState,
 * and declares setDetailState for the concrete binding to implement. inflate builds the card's
 * view tree and wraps it in BookingDetailBinding, which maps the views and fills these fields
 * through the constructor.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BookingDetailBindingBase extends ViewDataBinding {
    // Read by callers to force class initialization.
    public static final int CLINIT_TRIGGER;
    /**
     * Last value passed to setDetailState; executeBindings reads it to color the progress bar.
     */
    public int detailState;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView actionLabel;
    public final ConstraintLayout detailLayout;
    public final AppCompatImageView favoriteIcon;
    public final LinearLayout colorLayout;
    public final TextView hourText;
    public final AppCompatTextView nameLabel;
    public final AppCompatImageView premiumIcon;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView streamingIcon;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;

    static {
        CLINIT_TRIGGER = 0;
    }

    public BookingDetailBindingBase(Object obj, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, AppCompatTextView appCompatTextView, TextView textView, AppCompatTextView appCompatTextView2) {
        // The final 0 tells ViewDataBinding that no Observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(obj, view, 0);
        this.detailLayout = constraintLayout;
        this.arrowIcon = appCompatImageView;
        this.favoriteIcon = appCompatImageView2;
        this.premiumIcon = appCompatImageView3;
        this.statusIcon = appCompatImageView4;
        this.streamingIcon = appCompatImageView5;
        this.colorLayout = linearLayout;
        this.contentLayout = linearLayout2;
        this.progressBar = progressBar;
        this.actionLabel = appCompatTextView;
        this.hourText = textView;
        this.nameLabel = appCompatTextView2;
    }

    /** Inflates item_booking_detail (a class's card: TimetableAdapter's and DateReservationAdapter's rows). */
    public static BookingDetailBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent are passed straight to LayoutInflater.inflate, so the parent
        // supplies the card's layout params. The view that inflate returns is the one the binding
        // maps and tags.
        return new BookingDetailBinding(null, inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.item_booking_detail, parent, attachToParent));
    }

    /**
     * BookingDetailBinding implements this: it stores the value, marks it dirty, notifies
     * observers and schedules a rebind.
     */
    public abstract void setDetailState(int detailState);
}
