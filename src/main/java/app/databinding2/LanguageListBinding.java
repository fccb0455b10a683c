package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Base for the language settings binding; primaryValue and secondaryValue color the save button
 * background and text respectively.
 */
public abstract class LanguageListBinding extends ViewDataBinding {
    public static final int ROOT_FLAG;
    public int primaryValue;
    public int secondaryValue;
    public final CustomButton saveButton;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView languageList;
    public final ToolbarComponent toolbar;

    public LanguageListBinding(Object component, View root, CustomButton customButton, FrameLayout frame, ProgressBar progressBar, RecyclerView languageList, ToolbarComponent toolbar) {
        super(component, root, ROOT_FLAG);
        this.saveButton = customButton;
        this.loadingFrame = frame;
        this.progressBar = progressBar;
        this.languageList = languageList;
        this.toolbar = toolbar;
    }

    public abstract void setPrimaryValue(int value);

    public abstract void setSecondaryValue(int value);

    static {
        // Zero observed fields, handed to ViewDataBinding.
        ROOT_FLAG = 0;
    }
}
