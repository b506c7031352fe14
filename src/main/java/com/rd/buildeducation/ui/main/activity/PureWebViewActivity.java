/*
 * Shows a full-screen WebView that loads the URL passed in the Intent's extras, with the title
 * taken from the extras too.
 */
package com.rd.buildeducation.ui.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 网页：显示 loadURL 的页面，标题为 mTitle
 */
public class PureWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("mTitle"));
        // Extras are read on every onCreate, so a recreated activity reloads the page from the
        // start.
        webView.loadUrl(getIntent().getStringExtra("loadURL"));
    }
}
