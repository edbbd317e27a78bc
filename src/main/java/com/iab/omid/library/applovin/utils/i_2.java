package com.iab.omid.library.applovin.utils;

import C0.o_2;
import C0.p_2;

import android.webkit.WebView;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class i_2 {

    public void a(WebView webView, String jsObjectName) {
        int ignored = B0.e_2.a;
        // The feature check runs before any provider call. When it fails,
        // UnsupportedOperationException is thrown and the WebView is left untouched.
        if (!o_2.c.b()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        ((WebViewProviderBoundaryInterface) p_2.a.createWebView(webView)).removeWebMessageListener(jsObjectName);
    }

    public void a(WebView webView, String jsObjectName, Set<String> set, B0.d_2 listener) {
        int ignored = B0.e_2.a;
        if (!o_2.c.b()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        ((WebViewProviderBoundaryInterface) p_2.a.createWebView(webView)).addWebMessageListener(jsObjectName, set.toArray(new String[0]), new com.facebook.ads.internal.dynamicloading.g_2(new v4.c_2(listener, 13), 1));
    }
}
