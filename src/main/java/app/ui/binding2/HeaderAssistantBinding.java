/*
 * Inflates the diary header row and wraps its frame-layout root together with the header assistant
 * view it contains.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class HeaderAssistantBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HeaderAssistant assistant;

  public HeaderAssistantBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderAssistant assistant) {
    this.rootView = rootView;
    this.assistant = assistant;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates layout/component_header_assistant_diary, the legacy diary's header row (diary.DiaryAdapter). */
  @NonNull
  public static HeaderAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false still applies the parent's layout
    // parameters to the root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.component_header_assistant_diary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The layout's root must be a FrameLayout for this cast to succeed.
    return new HeaderAssistantBinding((FrameLayout) root, root.findViewById(R.id.header_assistant_diary));
  }
}
