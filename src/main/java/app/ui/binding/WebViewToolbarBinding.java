/*
 * Abstract data-binding base holding a progress bar, a toolbar and a WebView with one color value;
 * subclasses implement setColor to record the value and apply it. No observed fields are
 * registered, since the count passed up is zero.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.ui.ToolbarComponent;

public abstract class WebViewToolbarBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final ToolbarComponent toolbar;
    public final WebView webView;

    public int color;
    public final static int defaultValue = 0;

    public WebViewToolbarBinding(Object dbc, View root, ProgressBar progressBar, ToolbarComponent toolbar, WebView webView) {
        super(dbc, root, defaultValue);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setColor(int color);

}
