/*
 * Shows one url in a WebView screen; start packs the url and an optional title into intent extras.
 * handleIntent reads them back and finishes when the url is missing, initView wires the title bar,
 * back button and progress bar, and loadData loads the url. Back first walks the page history and
 * only then closes the screen through ActivityStack.
 */
package com.zalnevan.weather.module.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import activity.ActivityStack
import app.ui.click.DebouncedClickListener
import com.dordenia.common.app.KiiBaseActivity
import com.zalnevan.weather.databinding.ActivityWebViewBinding

/**
 * A web page in the app (agreements, ad and operator links): the title from the caller, or else
 * the page's own, a loading bar, and back that goes back in the page history first.
 */
class WebViewActivity : KiiBaseActivity<ActivityWebViewBinding>() {

    companion object {
        private const val EXTRA_URL = "web_url"
        private const val EXTRA_TITLE = "web_title"

        /** [flags] are added to the intent; a context that is no activity starts a new task. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String?, title: String? = null, flags: Int = 0) {
            // A null context or an empty url starts nothing and reports nothing to the caller.
            if (context == null || url.isNullOrEmpty()) return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            intent.addFlags(flags)
            // Starting an activity from a non-activity context without NEW_TASK throws on Android,
            // so the flag is added here even when flags lacks it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var url: String? = null
    private var title: String? = null

    override fun handleIntent(savedInstanceState: Bundle?) {
        // The title may be null; initView then shows an empty title until the page reports its
        // own.
        url = intent?.getStringExtra(EXTRA_URL)
        title = intent?.getStringExtra(EXTRA_TITLE)
        if (url.isNullOrEmpty()) {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.webTitleView.text = title
        binding.webBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                onBackPressed()
            }
        })
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Setting any WebViewClient keeps link clicks inside this WebView instead of handing them
        // to a browser app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.webProgressBar.progress = newProgress
                binding.webProgressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // Reads the field, not the shown text, so a caller's title always wins over page
                // titles, even after navigation inside the page.
                if (title.isNullOrEmpty()) {
                    binding.webTitleView.text = pageTitle
                }
            }
        }
    }

    override fun loadData() {
        url?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        // canGoBack is checked first, so back steps through pages loaded in this view before
        // leaving.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            ActivityStack.finishActivity(this)
        }
    }

    override fun releaseResources() {
        // No binding when the start had no url.
        binding?.webView?.destroy()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }
}
