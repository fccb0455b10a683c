/*
 * Typed holder for the conversation screen's views plus one bindable value, customColor. A
 * generated subclass maps the layout, passes seven views to the constructor, and implements
 * setCustomColor to store the value and schedule a rebind that recolors the toolbar, input bar and
 * progress bar.
 */
package app.databinding.videocall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;

public abstract class ConversationBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final BottomBarSendMessageComponent bottomBar;

  public final CardView videoCallCard;

  public final FrameLayout participantsFrame;

  public final VideoCallComponent videoCallView;

  public final ProgressBar progressBar;

  public final RecyclerView messagesList;

  public final ToolbarConversationComponent toolbar;

  /**
   * Last value given to setCustomColor; executeBindings reads it whenever the dirty flags call for
   * a rebind.
   */
  public int customColor;

  public ConversationBinding(Object _bindingComponent, View _root,
      BottomBarSendMessageComponent bottomBar, CardView videoCallCard,
      FrameLayout participantsFrame, VideoCallComponent videoCallView, ProgressBar progressBar,
      RecyclerView messagesList, ToolbarConversationComponent toolbar) {
    super(_bindingComponent, _root, 0);
    this.bottomBar = bottomBar;
    this.videoCallCard = videoCallCard;
    this.participantsFrame = participantsFrame;
    this.videoCallView = videoCallView;
    this.progressBar = progressBar;
    this.messagesList = messagesList;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the color and mark the binding dirty; the view changes themselves
   * happen later, in executeBindings.
   */
  public abstract void setCustomColor(int customColor);
}
