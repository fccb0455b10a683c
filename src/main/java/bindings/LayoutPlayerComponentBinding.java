/*
 * Binds the five children of layout_player_component, a FrameLayout holding the player, the
 * preview frame with its image and play icon, and a web view. inflate inflates the layout with no
 * parent and resolves each child through required, which throws a NullPointerException naming the
 * first id it cannot find. The constructor arguments are evaluated left to right, so the view
 * reported is the first missing one in that order, starting with the player view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout_player_component: the preview (image and play icon), the player and the
 * web view.
 */
public final class LayoutPlayerComponentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PlayerView exoPlayerViewWorkoutDetails;
    public final FrameLayout framePreviewWorkoutDetails;
    public final AppCompatImageView imageViewPreviewWorkoutDetails;
    public final WebView webviewPlayerVideo;
    public final AppCompatImageView ivPlayPreview;

    private LayoutPlayerComponentBinding(FrameLayout rootView, PlayerView exoPlayerViewWorkoutDetails,
            FrameLayout framePreviewWorkoutDetails, AppCompatImageView imageViewPreviewWorkoutDetails,
            WebView webviewPlayerVideo, AppCompatImageView ivPlayPreview) {
        this.rootView = rootView;
        this.exoPlayerViewWorkoutDetails = exoPlayerViewWorkoutDetails;
        this.framePreviewWorkoutDetails = framePreviewWorkoutDetails;
        this.imageViewPreviewWorkoutDetails = imageViewPreviewWorkoutDetails;
        this.webviewPlayerVideo = webviewPlayerVideo;
        this.ivPlayPreview = ivPlayPreview;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutPlayerComponentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params; the
        // caller adds the root somewhere later.
        View root = inflater.inflate(R.layout.layout_player_component, null, false);
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new LayoutPlayerComponentBinding((FrameLayout) root,
                required(root, R.id.exo_player_view_workout_details),
                required(root, R.id.frame_preview_workout_details),
                required(root, R.id.image_view_preview_workout_details),
                required(root, R.id.webview_player_video),
                required(root, R.id.iv_play_preview));
    }

    /**
     * T is inferred from the constructor parameter it fills, so a view of another type under that
     * id fails with ClassCastException at the call site.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
