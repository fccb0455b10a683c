/*
 * Wraps an inflated view tree as a ViewBinding, keeping a viewType code, the root group and one
 * bound child. getRoot chooses a typed cast of the root by viewType. inflate builds a type-1
 * holder by inflating a layout, finding its ComposeView and failing fast when that view is absent.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.elcomplex.tgcustom.R;

public final class RootViewHolder implements ViewBinding {
  /**
   * Selects the cast getRoot applies: 0 and 3 give a constraint layout, 1 and 2 a frame, 4 a
   * coordinator, and any other value a linear layout. A root of a different type fails with
   * ClassCastException.
   */
  public final int viewType;
  public final ViewGroup rootView;
  public final View boundView;
  public RootViewHolder(int viewType, View boundView, ViewGroup rootView) {
    this.viewType=viewType; this.rootView=rootView; this.boundView=boundView;}

  public final FrameLayout getFrameLayoutRoot() {
    // Every viewType takes the same cast.
    switch(this.viewType) {
      case 1:
		return (FrameLayout) this.rootView;
      default:
		return (FrameLayout) this.rootView;
	}
  }

  public final ConstraintLayout getConstraintLayoutRoot() {
    switch(this.viewType) {
      case 0:
		return (ConstraintLayout) this.rootView;
      default:
		return (ConstraintLayout) this.rootView;
	}
  }

  @Override
  public final View getRoot() {
    switch(this.viewType){
      case 0:
        return getConstraintLayoutRoot();
      case 1:
        return getFrameLayoutRoot();
      case 2:
        return getFrameLayoutRoot();
      case 3:
        return getConstraintLayoutRoot();
      case 4:
        return (CoordinatorLayout) this.rootView;
      default:
    	return (LinearLayout) this.rootView;
 	}
  }

  /**
   * The classic scale's "save weighing" screen (layout fragment_weight_details, WeightDetailsFragment): a frame
   * (viewType 1) holding the screen's ComposeView in boundView.
   */
  public static RootViewHolder inflate(LayoutInflater inflater) {
    // Inflated without a parent, so no layout params come from a container.
    View root = inflater.inflate(R.layout.fragment_weight_details, null, false);
    int id = R.id.compose_view;
    View composeView = ViewBindings.findChildViewById(root, id);
    if (composeView != null) {
      return new RootViewHolder(1, composeView, (FrameLayout) root);
    }
    // The message names the resource of the missing id, so a layout that lacks the view fails
    // here, at inflate time.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /** The screen's ComposeView (fragment_weight_details). */
  public final ComposeView getComposeView() {
    return (ComposeView) this.boundView;
  }
}
