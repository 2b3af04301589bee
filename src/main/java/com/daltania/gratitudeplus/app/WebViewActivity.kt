/*
 * Shows one web page in a WebView under a toolbar. The page title and address come from the
 * "title" and "url" intent extras. Taps on the back button are turned into an RxView click stream
 * and handed to an ActionWrapper around an ActionDispatcher for this activity.
 */
package com.daltania.gratitudeplus.app

import app.ui.handlers.ActionDispatcher
import app.adapters.ActionWrapper
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.daltania.gratitudeplus.R
import com.jakewharton.rxbinding.view.RxView
import app.binding.ActivityWebviewBinding

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding
    private lateinit var title: String
    private lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        if (intent == null) {
            finish()
        }
        // Both extras are required: a missing "title" or "url" makes !! throw during onCreate.
        title = intent.getStringExtra("title")!!
        url = intent.getStringExtra("url")!!
        binding.toolbarTitle.text = title
        RxView.clicks(binding.backButton)
                .subscribe(ActionWrapper(ActionDispatcher(this@WebViewActivity, 21), 11))
        binding.webView.loadUrl(url)
        // Installing a WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app. The override only defers to the default behavior.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
        }
    }

    companion object {
        private val DEFAULT_FLAG = 0
    }
}
