/*
 * Typed holder for a chat list screen's views: a card, a loading frame and bar, a video call
 * component and a swipe-to-refresh layout. A subclass maps the layout and passes these views to
 * the constructor.
 */
package app.databinding.videocall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnerix.chat.ui.components.VideoCallComponent;

public abstract class VideoListBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final CardView cardView;

  public final FrameLayout loadingFrame;

  public final VideoCallComponent videoCallComponent;

  public final ProgressBar loadingBar;

  public final SwipeRefreshLayout refreshLayout;

  public VideoListBinding(Object _bindingComponent, View _root,
      CardView cardView, FrameLayout loadingFrame, VideoCallComponent videoCallComponent,
      ProgressBar loadingBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // 0 observed fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.loadingFrame = loadingFrame;
    this.videoCallComponent = videoCallComponent;
    this.loadingBar = loadingBar;
    this.refreshLayout = refreshLayout;
  }

  /** The chat list's layout (fragment_my_chat), bound by MyChatBindingImpl. */
  public static VideoListBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places the root; DataBindingUtil
    // returns the layout's generated implementation typed as this class.
    return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.fragment_my_chat, null, false);
  }
}
