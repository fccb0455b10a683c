/*
 * Binds a two-view layout, a coordinator root and a message TextView. On a full rebind it sets the
 * text's background tint and its text color to the constant 0.
 */
package app.databinding.videocall;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class EmptyStateBindingImpl extends EmptyStateBinding {
  public long mDirtyFlags = -1L;

  public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // There is no id map, so the two views come from binding tags: the root takes slot 0 and the
    // text takes slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent,root,
          (TextView)bindings[1]);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    this.messageView.setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Full invalidation uses bit 4 here. Both 4 & 0x5 and 4 & 0x6 are nonzero, so each of the
      // two steps below runs.
      mDirtyFlags=4L;}
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags!=0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	    if ((dirtyFlags & 0x5L) != 0) {
	      messageView.setBackgroundTintList(ColorStateList.valueOf(0));
	    }
	}
    if ((dirtyFlags & 0x6L)!=0) {
      messageView.setTextColor(0);
    }
  }
}
