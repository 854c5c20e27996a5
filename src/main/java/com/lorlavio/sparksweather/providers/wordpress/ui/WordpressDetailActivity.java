/*
 * Casts the "postitem" extra to a PostItem, titles the screen with it and renders its content as
 * HTML in a WebView, using the post's url as the base for relative links.
 */
package com.lorlavio.sparksweather.providers.wordpress.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorlavio.sparksweather.providers.wordpress.PostItem;

/**
 * Shows the content of the post under "postitem".
 */
public class WordpressDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PostItem post = (PostItem) getIntent().getSerializableExtra("postitem");
		setTitle(post.title);
		WebView webView = new WebView(this);
		webView.loadDataWithBaseURL(post.url, post.content, "text/html", "UTF-8", null);
		setContentView(webView);
	}
}
