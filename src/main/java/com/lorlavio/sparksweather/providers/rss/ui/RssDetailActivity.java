/*
 * Titles the screen from the RssItem extra and renders the date paragraph, then the description
 * HTML, in a WebView. The item's link is the base URL, so relative links resolve against it. The
 * favorite action stores the whole item in FavDbAdapter.
 */
package com.lorlavio.sparksweather.providers.rss.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.lorlavio.sparksweather.R;
import com.lorlavio.sparksweather.fav.FavDbAdapter;
import com.lorlavio.sparksweather.providers.rss.RssItem;

/**
 * Shows the RSS item under "postitem": its date and description.
 */
public class RssDetailActivity extends Activity {
	private RssItem mItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mItem = (RssItem) getIntent().getSerializableExtra("postitem");
		setTitle(mItem.title);
		WebView webView = new WebView(this);
		// For pubDate "Mon" and description "<b>Gusts" the page is "<p>Mon</p><b>Gusts"; the
		// description goes in as raw HTML.
		webView.loadDataWithBaseURL(mItem.link, "<p>" + mItem.pubDate + "</p>" + mItem.description,
				"text/html", "UTF-8", null);
		setContentView(webView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.favorite, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.favorite) {
			return super.onOptionsItemSelected(item);
		}
		FavDbAdapter db = new FavDbAdapter(this).open();
		// Category 2; the database is opened and closed around this single insert.
		db.addFavorite(mItem.title, mItem, 2);
		db.close();
		return true;
	}
}
