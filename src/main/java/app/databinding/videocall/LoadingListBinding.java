/*
 * Typed holder for a loading frame, its progress bar and a list, plus a bindable position. A
 * subclass supplies setPosition and the binding steps; this class only stores the views.
 */
package app.databinding.videocall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final FrameLayout loadingFrame;

  public final ProgressBar loadingBar;

  public final RecyclerView listView;

  public int position;

  public LoadingListBinding(Object _bindingComponent, View _root,
      FrameLayout loadingFrame, ProgressBar loadingBar, RecyclerView listView) {
    // 0 observed fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.loadingFrame = loadingFrame;
    this.loadingBar = loadingBar;
    this.listView = listView;
  }

  public abstract void setPosition(int position);
}
