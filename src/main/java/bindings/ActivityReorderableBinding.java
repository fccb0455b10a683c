/*
 * Binds the activity_reorderable layout to typed fields. inflate creates the layout without a
 * parent, looks up five child views by ID in a fixed order, and passes them to the constructor.
 * The first lookup that finds nothing stops the search and turns its ID into a resource name for a
 * NullPointerException, so a binding is built only when every view exists. getRoot chooses between
 * the stored root and the loading frame through the variant field.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityReorderableBinding implements ViewBinding {
  /**
   * Selects what getRoot returns: 0 gives frameLoading and any other value gives rootView. The
   * constructor fixes it at 1.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View bottomBarButtons;

  public final FrameLayout frameLoading;

  public final View progressBarLoading;

  public final ViewGroup recyclerSuperserieItems;

  public ActivityReorderableBinding(CoordinatorLayout rootView,
      ComposeView bottomBarButtons,
      FrameLayout frameLoading, FrameLayout layoutButtonAssignRoutine,
      ProgressBar progressBarLoading, RecyclerView recyclerSuperserieItems) {
    this.variant = 1;
    this.rootView = rootView;
    this.bottomBarButtons = bottomBarButtons;
    this.frameLoading = frameLoading;
    this.progressBarLoading = progressBarLoading;
    this.recyclerSuperserieItems = recyclerSuperserieItems;
  }

  @Override
  public View getRoot() {
    // variant is always 1 here, so the root layout is returned
    switch (variant) {
      case 0:
        return frameLoading;
      default:
        return rootView;
    }
  }

  /**
   * Inflates with a null parent and attachToParent false, so the returned root is detached and the
   * caller has to attach it.
   */
  public static ActivityReorderableBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_reorderable, null, false);
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed. Each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.bottom_bar_buttons;
      ComposeView bottomBarButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarButtons == null) {
        break missingId;
      }

      id = R.id.frame_loading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.layout_button_assign_routine;
      FrameLayout layoutButtonAssignRoutine = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAssignRoutine == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_superserie_items;
      RecyclerView recyclerSuperserieItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuperserieItems == null) {
        break missingId;
      }

      // Casts the inflated root, so the layout's top element must be a CoordinatorLayout or this
      // throws ClassCastException.
      return new ActivityReorderableBinding((CoordinatorLayout) rootView,
          bottomBarButtons, frameLoading, layoutButtonAssignRoutine, progressBarLoading,
          recyclerSuperserieItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
