package com.zalnerix.common.ui.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.WebViewToolbarBinding
import com.proyecto.elcomplex.tgcustom.R
import ui.base.FontScaleAppCompatActivity

/**
 * In-app browser: loads the "URL_CUSTOM" extra in a web view under the toolbar; "CUSTOM_COLOR"
 * tints the progress bar (the corporate color when absent), and the toolbar's back button closes it.
 */
class WebViewActivity : FontScaleAppCompatActivity() {

    private lateinit var binding: WebViewToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        binding.setColor(intent.getIntExtra("CUSTOM_COLOR", ContextCompat.getColor(this, R.color.corporate_color)))
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }
        }
        intent.getStringExtra("URL_CUSTOM")?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
