/*
 * Binds the questionnaire list layout. The constructor puts the header, recycler view, loading
 * frame and progress bar into the base fields and schedules a first pass. The single color value,
 * set through setColor or setVariable, is applied to the progress bar whenever its bit or the
 * full-refresh bit is pending.
 */
package app.binding.forms;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import app.ui.adapters.BindingAdapters;

public final class SelectQuestionnairesBinding extends BaseSelectQuestionnairesBinding {
  @Nullable
  public static final SparseIntArray IDS_MAP;

  /**
   * Bit 0x1 marks color and 0x2 a full refresh.
   */
  public long mDirtyFlags = -1L;

  static {
    IDS_MAP = new SparseIntArray();
    // Slots 0 and 1, the scroll view root and the progress bar, come from binding tags; ids fill
    // slots 2 to 4.
    IDS_MAP.put(R.id.header_assistant, 2);
    IDS_MAP.put(R.id.rv_select_questionnaires, 3);
    IDS_MAP.put(R.id.frame_loading, 4);
  }

  public SelectQuestionnairesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, IDS_MAP));
  }

  private SelectQuestionnairesBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
    // Slot 4 is the loading frame, 2 the header, 1 the progress bar and 3 the list.
    super(bindingComponent, root, (FrameLayout) components[4], (HeaderAssistant) components[2], (ProgressBar) components[1], (RecyclerView) components[3]);
    ((NestedScrollView) components[0]).setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets 0x2, so the first pass colors the progress bar with the current mColor, which is 0 if
    // no color has been set yet.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    int colorOnBackgroundFromCustom = mColor;
    // Mask 0x3 keeps both bits. For example, setColor leaves 0x1, and 0x1 & 0x3 is 1, so the bar
    // is recolored.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setProgressColor(this.progressBar, colorOnBackgroundFromCustom);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setColor(int color) {
    mColor = color;
    synchronized(this) {
      // The color is stored before the bit is set, so the scheduled pass reads the new value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.color);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the color id is accepted. A null value throws on unboxing, and any other id returns
        // false.
        if (com.proyecto.elcomplex.tgcustom.BR.color == variableId) {
            setColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
