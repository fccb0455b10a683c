/*
 * A custom top bar that inflates its toolbar layout into itself and hands out the resulting
 * binding. Every constructor chains to the three-argument one, which inflates the layout first and
 * then applies the optional XML title. getTitle and setTitle read and write the same title view,
 * so a title from XML and one set in code land in one place.
 */
package com.zalnerix.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.databinding.ComponentToolbarBinding;

/**
 * The screens' top bar: a back button and a title. Screens set the back button's listener through
 * getToolbarBinding().
 */
public class ToolbarComponent extends FrameLayout {

    private final ComponentToolbarBinding toolbarBinding;

    public ToolbarComponent(Context context) {
        this(context, null);
    }

    public ToolbarComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        toolbarBinding = ComponentToolbarBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolbarComponent, defStyleAttr, 0);
        try {
            CharSequence title = a.getText(R.styleable.ToolbarComponent_toolbarTitleText);
            // If the attribute is absent, the title view keeps whatever text the layout gives it.
            if (title != null) {
                setTitle(title);
            }
        } finally {
            // The recycle sits in finally so the TypedArray is released even if setTitle throws.
            a.recycle();
        }
    }

    public ComponentToolbarBinding getToolbarBinding() {
        return toolbarBinding;
    }

    public CharSequence getTitle() {
        return toolbarBinding.toolbarTitle.getText();
    }

    public void setTitle(CharSequence title) {
        toolbarBinding.toolbarTitle.setText(title);
    }
}
