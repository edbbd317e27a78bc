/*
 * Wraps WebViewCompat's web message listener calls so a JavaScript object name can be added to or
 * removed from a WebView. Both overloads first check WEB_MESSAGE_LISTENER support and throw
 * UnsupportedOperationException when it is missing, so callers must catch that or check the
 * feature beforehand.
 */
package com.iab.omid.library.applovin.utils;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import android.webkit.WebView;

import java.util.Set;

public class i_2 {

    public void a(WebView webView, String jsObjectName) {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        WebViewCompat.removeWebMessageListener(webView, jsObjectName);
    }

    /**
     * set holds the allowed origin rules that decide which frames get the injected object.
     */
    public void a(WebView webView, String jsObjectName, Set<String> set, WebViewCompat.WebMessageListener listener) {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        WebViewCompat.addWebMessageListener(webView, jsObjectName, set, listener);
    }
}
