package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a workout row made of two layouts, an icon, a title and a subtitle. Subclasses
 * decide which views setVisibility affects.
 */
public abstract class ItemWorkoutBinding extends ViewDataBinding {

    public ItemWorkoutBinding(Object co, View v, LinearLayout ll1, ImageView iv, LinearLayout ll2, TextView tv1, TextView tv2) {
        super(co, v, 0);
        this.firstLayout = ll1;
        this.icon = iv;
        this.secondLayout = ll2;
        this.titleView = tv1;
        this.subtitleView = tv2;
    }

    public static final int NO_FLAGS = 0;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Takes a View visibility constant. Nothing in the base class stores it.
     */
    public abstract void setVisibility(int level);

    /** The row's button (btn_delete_serie) and title as the sport detail's serie editor names them. */
    public LinearLayout getActionButton() {
        return firstLayout;
    }

    public TextView getTitleText() {
        return titleView;
    }

    /** The same title and button as the calendar's register details names them (title, button). */
    public TextView getTitle() {
        return titleView;
    }

    public LinearLayout getButton() {
        return firstLayout;
    }

    /** The same title as the add/replace activity detail names it. */
    public TextView getContainerGroup() {
        return titleView;
    }

  /** Inflates itemview_edit_serie (SerieDeleteItemBinding, the data-binding mapper's pairing) with its binding. */
  @NonNull
  public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.itemview_edit_serie, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new SerieDeleteItemBinding(null, root);
  }
}
