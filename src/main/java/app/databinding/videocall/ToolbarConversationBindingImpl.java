/*
 * Maps the toolbar layout into its binding. Every child is found by id through the static map,
 * seven are passed to the parent, and the binding has no expressions, so executeBindings only
 * clears the dirty bits. The constructor still registers the binding on the root and invalidates,
 * which schedules one empty pass.
 */
package app.databinding.videocall;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

public final class ToolbarConversationBindingImpl extends ToolbarConversationBinding {
  /**
   * Slots 1 to 9 all come from ids and slot 0 is the root, so no child needs a binding tag and
   * only the root's tag is cleared.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.iv_toolbar_conversation_backbutton, 1);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.iv_toolbar_conversation_avatar, 2);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.iv_toolbar_conversation_status, 3);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.iv_toolbar_conversation_videocall, 4);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.iv_badge, 5);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_toolbar_conversation_title, 6);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.tv_toolbar_conversation_subtitle, 7);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.separator, 8);
    sViewsWithIds.put(com.proyecto.elcomplex.tgcustom.R.id.guideline_horizontal, 9);
  }

  /**
   * Every bit is set at the start; the constructor's invalidateAll replaces this with 2.
   */
  public long mDirtyFlags = -1L;

  public ToolbarConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 10 is the slot count: the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ToolbarConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent,root,
          (View)bindings[5],(ShapeableImageView)bindings[2],(ImageView)bindings[1],(ImageView)bindings[3],(ImageView)bindings[4],(TextView)bindings[7],(TextView)bindings[6]);
    // Views without a field of their own are still type-checked
    Guideline horizontalGuideline = (Guideline)bindings[9];
    View separatorView = (View)bindings[8];
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(com.proyecto.elcomplex.tgcustom.R.id.dataBinding,this);
    // Sets bit 2 and requests a rebind; the pass that follows changes no view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags=2L;}
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags!=0;
    }
  }

  /** The layout declares no variables and observes no fields (LOCAL_FIELD_COUNT is 0). */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the bits is still needed, because without it hasPendingBindings would stay true
    // after every pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
