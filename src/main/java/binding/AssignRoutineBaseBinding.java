/*
 * Declares the views and two int variables of the routine-assign screen's binding.
 * AssignRoutineBinding fills the view fields from the inflated layout and implements the setters,
 * which store into mPosition and mSelection and schedule a rebind that recolors the views. The
 * getters read those fields back directly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

public abstract class AssignRoutineBaseBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below, the same value that mPosition and mSelection hold before
   * either setter runs.
   */
  public static final int DEFAULT_VALUE;

  public int mPosition;

  public int mSelection;

  public final CustomButton buttonAssign;

  public final FrameLayout frameLoading;

  /** The frame shown in place of the list until the sessions arrive. */
  public final FrameLayout frameLayout;

  public final FrameLayout layoutButtonAssignRoutine;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public AssignRoutineBaseBinding(Object _bindingComponent, View _root,
      CustomButton buttonAssign, FrameLayout frameLoading, FrameLayout frameLayout,
      FrameLayout layoutButtonAssignRoutine, ProgressBar progressBar, RecyclerView recyclerView) {
    // The trailing 0 tells ViewDataBinding that this binding observes no observable fields.
    super(_bindingComponent, _root, 0);
    this.buttonAssign = buttonAssign;
    this.frameLoading = frameLoading;
    this.frameLayout = frameLayout;
    this.layoutButtonAssignRoutine = layoutButtonAssignRoutine;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /** Inflates fragment_self_training_list_sessions, the routine's sessions and its assign button. */
  public static AssignRoutineBaseBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and the binding component is null, so the returned
    // root view is detached and the caller must add it to a hierarchy.
    return new AssignRoutineBinding(null,
        inflater.inflate(com.proyecto.elcomplex.tgcustom.R.layout.fragment_self_training_list_sessions, null, false));
  }

  public abstract void setPosition(int position);

  public abstract void setSelection(int selection);

  /** The values set above (the self-training details read and write them as position and selection). */
  public int getPosition() {
    return mPosition;
  }

  public int getSelection() {
    return mSelection;
  }
}
