/*
 * Holds direct references to the "your diary" card's views: a header holder, the content area, the
 * list and a footer holder. inflate builds the tree and optionally attaches it. It then looks each
 * view up once by id from the root and wraps the header and footer in their own holders.
 */
package com.zalnerix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/component_your_diary, the legacy diary's "your diary" card
 * (app.diary.component.LegacyYourDiaryComponent): header, loader, the activities' list and the footer card.
 */
public final class ComponentYourDiaryBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * The header holder exposes only its root view, so anything inside it still needs its own
     * lookup.
     */
    @NonNull public final Header headerView;
    /**
     * The content area is a separate view from recycler; both are taken from the card's root, not
     * from each other.
     */
    @NonNull public final View contentLayout;
    @NonNull public final RecyclerView recycler;
    @NonNull public final Footer footerView;

    /** The card's header. */
    public static final class Header {
        @NonNull public final View root;

        Header(@NonNull View root) {
            this.root = root;
        }
    }

    /** The card's footer. */
    public static final class Footer {
        @NonNull public final MaterialCardView card;

        Footer(@NonNull MaterialCardView card) {
            this.card = card;
        }
    }

    private ComponentYourDiaryBinding(@NonNull LinearLayout rootView, @NonNull Header headerView,
                                      @NonNull View contentLayout, @NonNull RecyclerView recycler,
                                      @NonNull Footer footerView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.recycler = recycler;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentYourDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so the parent's layout params
        // apply. Adding it afterwards keeps root as the returned view.
        View root = inflater.inflate(R.layout.component_your_diary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        return new ComponentYourDiaryBinding((LinearLayout) root,
                new Header(root.findViewById(R.id.your_diary_header)),
                root.findViewById(R.id.your_diary_content),
                root.findViewById(R.id.rv_your_diary),
                new Footer(root.findViewById(R.id.card_your_diary_footer)));
    }
}
