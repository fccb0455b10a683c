/*
 * Builds its header at construction by inflating the layout into itself and filling the title and
 * subtitle from XML attributes. Later changes go through setSubtitile or the exposed binding.
 */
package com.zalnerix.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.proyecto.elcomplex.tgcustom.R;

import app.ui.binding.DoubleTextHeaderBinding;

/**
 * A screen header with an icon, a title and a subtitle below it (item_header_double_text).
 */
public class HeaderDoubleText extends FrameLayout {

    private final DoubleTextHeaderBinding headerDoubleTextBinding;

    public HeaderDoubleText(Context context) {
        // Both shorter constructors delegate, so all setup runs only in the three-argument one.
        this(context, null);
    }

    public HeaderDoubleText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderDoubleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot false and then calling addView makes the layout's root this
        // frame's one child.
        headerDoubleTextBinding = DoubleTextHeaderBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_header_double_text, this, false));
        addView(headerDoubleTextBinding.getRoot());
        // When attrs is null (the one-argument constructor), values still come from defStyleAttr
        // and the theme.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderDoubleText, defStyleAttr, 0);
        try {
            CharSequence title = a.getText(R.styleable.HeaderDoubleText_headerTitleText);
            // An absent attribute gives null, so the layout's own text is kept rather than
            // cleared.
            if (title != null) {
                headerDoubleTextBinding.titleText.setText(title);
            }
            CharSequence subtitle = a.getText(R.styleable.HeaderDoubleText_headerSubtitleText);
            if (subtitle != null) {
                setSubtitile(subtitle);
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a setText call throws; it must
            // not be read afterwards.
            a.recycle();
        }
    }

    /**
     * Callers reach titleText, subtitleText and the icon directly through this, bypassing the
     * class's setters.
     */
    public DoubleTextHeaderBinding getHeaderDoubleTextBinding() {
        return headerDoubleTextBinding;
    }

    public void setSubtitile(CharSequence subtitle) {
        headerDoubleTextBinding.subtitleText.setText(subtitle);
    }
}
