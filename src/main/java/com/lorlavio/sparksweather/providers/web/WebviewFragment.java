/*
 * Builds a WebView with JavaScript and geolocation on, loads the first argument string and returns
 * the WebView as the fragment's view. A page's geolocation request is answered with whether the
 * activity holds the permission that requiredPermissions names, which MainActivity requests before
 * showing this fragment. Back presses arrive through handleBackPress, and the favorite menu stores
 * the current page's URL.
 */
package com.lorlavio.sparksweather.providers.web;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlavio.sparksweather.BackPressFragment;
import com.lorlavio.sparksweather.Config;
import com.lorlavio.sparksweather.MainActivity;
import com.lorlavio.sparksweather.PermissionsFragment;
import com.lorlavio.sparksweather.R;
import com.lorlavio.sparksweather.fav.FavDbAdapter;

/**
 * Shows the first URL of its arguments in a WebView; back walks the page history.
 */
public class WebviewFragment extends Fragment implements BackPressFragment, PermissionsFragment {
	private WebView mWebView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Puts the favorite action into the activity's options menu.
		setHasOptionsMenu(true);
		mWebView = new WebView(getActivity());
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setGeolocationEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (Config.OPEN_INLINE_EXTERNAL) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				return Config.OPEN_INLINE_EXTERNAL;
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Answered from the permission state at the time of the prompt; the last argument,
				// false, keeps the WebView from remembering the answer, so every prompt checks
				// again.
				callback.invoke(origin, getActivity().checkSelfPermission(requiredPermissions()[0])
						== PackageManager.PERMISSION_GRANTED, false);
			}
		});
		mWebView.loadUrl(getArguments().getStringArray(MainActivity.FRAGMENT_DATA)[0]);
		return mWebView;
	}

	@Override
	public boolean handleBackPress() {
		// Returning false lets the activity handle back, which finishes it once the first page is
		// reached.
		if (!mWebView.canGoBack()) {
			return false;
		}
		mWebView.goBack();
		return true;
	}

	@Override
	public String[] requiredPermissions() {
		// Read both by MainActivity before it shows this fragment and by the geolocation prompt
		// above.
		return new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.favorite, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.favorite) {
			return super.onOptionsItemSelected(item);
		}
		String url = mWebView.getUrl();
		String title = mWebView.getTitle();
		FavDbAdapter db = new FavDbAdapter(getActivity()).open();
		// A page with a null or empty title is listed under its URL; the URL string itself is the
		// payload, in category 3.
		db.addFavorite(title == null || title.isEmpty() ? url : title, url, 3);
		db.close();
		return true;
	}
}
