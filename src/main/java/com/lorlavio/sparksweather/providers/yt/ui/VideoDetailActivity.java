/*
 * Loads the video's link as a full web page in a WebView and titles the screen with the video's
 * title.
 */
package com.lorlavio.sparksweather.providers.yt.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorlavio.sparksweather.providers.yt.VideoItem;

/**
 * Shows the page of the video under "videoitem".
 */
public class VideoDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoItem video = (VideoItem) getIntent().getSerializableExtra("videoitem");
		setTitle(video.title);
		WebView webView = new WebView(this);
		// JavaScript is off by default in a WebView, so it is enabled before the load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(video.link);
		setContentView(webView);
	}
}
