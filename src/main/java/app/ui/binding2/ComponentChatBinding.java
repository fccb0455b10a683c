/*
 * Inflates the component_chat layout, rooted at a FrameLayout, and exposes its two image views as
 * public fields. Unlike the id-checked bindings, this one has a single inflate method that builds
 * the instance directly, using findViewById on the new root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/component_chat, the legacy diary's chat card (app.diary.component.ChatComponent):
 * the chat icon it swaps while there are new messages, and the new-messages mark FragmentCallback 9 shows.
 */
public final class ComponentChatBinding implements ViewBinding {
    /**
     * Public here, and also returned by getRoot. inflate casts the root to FrameLayout.
     */
    @NonNull public final FrameLayout rootView;
    @NonNull public final ImageView card;
    @NonNull public final ImageView statusIcon;

    private ComponentChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView card, @NonNull ImageView statusIcon) {
        this.rootView = rootView;
        this.card = card;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own FrameLayout. The parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.component_chat, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        // card is read from iv_chat_card and statusIcon from iv_chat_status. The root must be a
        // FrameLayout for the cast to hold.
        return new ComponentChatBinding((FrameLayout) root, root.findViewById(R.id.iv_chat_card), root.findViewById(R.id.iv_chat_status));
    }
}
