package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Wraps a single header assistant view inside a frame layout root.
 */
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
    // The frame layout is returned, not the assistant, so callers add or remove the whole frame.
    return rootView;
  }
}
