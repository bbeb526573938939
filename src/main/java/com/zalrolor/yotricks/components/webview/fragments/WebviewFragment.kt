/*
 * Fragment whose whole view is one WebView built in code. The URL travels in the arguments bundle
 * and is loaded once the view exists. goBack works through the webView field, which is held only
 * between onCreateView and onDestroyView.
 */
package com.zalrolor.yotricks.components.webview.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * In-app web view showing the url passed to newInstance; links open inside it.
 */
class WebviewFragment : Fragment() {

    companion object {
        private const val BUNDLE_WEBVIEW_URL = "BUNDLE_WEBVIEW_URL"

        fun newInstance(url: String?): WebviewFragment {
            // Kept in arguments so the URL survives the system recreating the fragment.
            return WebviewFragment().apply { arguments = bundleOf(BUNDLE_WEBVIEW_URL to url) }
        }
    }

    private var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            // Without a WebViewClient, navigation would be handed to another app instead of
            // staying in this view.
            webViewClient = WebViewClient()
            webView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each new view, so coming back from the back stack reloads the URL with a fresh
        // history.
        arguments?.getString(BUNDLE_WEBVIEW_URL)?.let { webView?.loadUrl(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView = null
    }

    /**
     * Steps back in the web history; false when there is none.
     */
    fun goBack(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }
}
