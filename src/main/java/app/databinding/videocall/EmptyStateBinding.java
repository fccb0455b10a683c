/*
 * Typed holder for a single message TextView; a generated subclass maps the layout and passes that
 * view in.
 */
package app.databinding.videocall;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public final TextView messageView;

  public EmptyStateBinding(Object _bindingComponent, View _root,
      TextView messageView) {
    super(_bindingComponent, _root, 0);
    this.messageView = messageView;
  }
}
