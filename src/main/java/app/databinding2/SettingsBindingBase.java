/*
 * Holds the settings menu's views and the loadingState color behind them, and declares
 * setLoadingState for SettingsBinding to implement. The constructor only stores each view it is
 * given. Because the view fields are final, the set of views is fixed once the subclass has looked
 * them up.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.settings.component.ButtonSettings;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public static final int defaultValue;
    /**
     * The fourteen ButtonSettings fields share one type. The constructor assigns them by position,
     * so its parameters must line up with the subclass's arguments by position alone.
     */
    public final ButtonSettings facialIdButton;
    public final ButtonSettings accessInfoButton;
    public final ButtonSettings assistantConfigButton;
    public final ButtonSettings basculeConfigButton;
    public final ButtonSettings changeLanguageButton;
    public final ButtonSettings dataDownloadButton;
    public final ButtonSettings deleteAccountButton;
    public final ButtonSettings frequentQuestionsButton;
    public final ButtonSettings notificationNoticeButton;
    public final ButtonSettings personalInfoButton;
    public final ButtonSettings privacyPolicyButton;
    public final ButtonSettings signOffButton;
    public final ButtonSettings termsOfUseButton;
    public final ButtonSettings unlinkGoogleFitButton;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbarComponent;
    public final TextView appVersionText;
    /**
     * The color value that SettingsBinding applies to the progress bar; it is 0 until
     * setLoadingState is called.
     */
    public int loadingState;

    public SettingsBindingBase(Object component, View root, ButtonSettings facialIdButton, ButtonSettings accessInfoButton, ButtonSettings assistantConfigButton, ButtonSettings basculeConfigButton, ButtonSettings changeLanguageButton, ButtonSettings dataDownloadButton, ButtonSettings deleteAccountButton, ButtonSettings frequentQuestionsButton, ButtonSettings notificationNoticeButton, ButtonSettings personalInfoButton, ButtonSettings privacyPolicyButton, ButtonSettings signOffButton, ButtonSettings termsOfUseButton, ButtonSettings unlinkGoogleFitButton, FrameLayout loadingFrame, ProgressBar progressBar, ToolbarComponent toolbarComponent, TextView appVersionText) {
        // 0 is the number of observable fields this binding watches.
        super(component, root, 0);
        this.facialIdButton = facialIdButton;
        this.accessInfoButton = accessInfoButton;
        this.assistantConfigButton = assistantConfigButton;
        this.basculeConfigButton = basculeConfigButton;
        this.changeLanguageButton = changeLanguageButton;
        this.dataDownloadButton = dataDownloadButton;
        this.deleteAccountButton = deleteAccountButton;
        this.frequentQuestionsButton = frequentQuestionsButton;
        this.notificationNoticeButton = notificationNoticeButton;
        this.personalInfoButton = personalInfoButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.signOffButton = signOffButton;
        this.termsOfUseButton = termsOfUseButton;
        this.unlinkGoogleFitButton = unlinkGoogleFitButton;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.toolbarComponent = toolbarComponent;
        this.appVersionText = appVersionText;
    }

    public abstract void setLoadingState(int state);

    static {
        defaultValue = 0;
    }
}
