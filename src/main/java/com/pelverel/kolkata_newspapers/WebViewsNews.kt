package com.pelverel.kolkata_newspapers

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the address in the "NewsLink" extra. The site's own links and redirects stay in this WebView. */
class WebViewsNews : AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)

        webView.loadUrl(intent.getStringExtra("NewsLink")!!)
    }
}
