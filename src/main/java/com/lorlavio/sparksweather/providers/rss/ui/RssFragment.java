/*
 * On view creation a background thread downloads and parses the feed, and a Handler made on the
 * main thread posts the result to show(). show() fills the list with titles or, on failure, shows
 * the error text. mItems keeps the parsed items in the same order as the titles, so a click's
 * position picks the matching RssItem for RssDetailActivity.
 */
package com.lorlavio.sparksweather.providers.rss.ui;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorlavio.sparksweather.MainActivity;
import com.lorlavio.sparksweather.R;
import com.lorlavio.sparksweather.providers.rss.RssItem;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Lists the items of the RSS feed at the first URL of its arguments.
 */
public class RssFragment extends ListFragment {
	/**
	 * Starts empty rather than null, and is replaced only when a download succeeds.
	 */
	private List<RssItem> mItems = new ArrayList<RssItem>();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Only the first argument string is used, as the feed URL.
		String url = getArguments().getStringArray(MainActivity.FRAGMENT_DATA)[0];
		// Created here on the main thread, so the work posted to it runs there.
		Handler handler = new Handler();
		new Thread(() -> {
			List<RssItem> items = read(url);
			// List and fragment calls must run on the main thread, hence the post.
			handler.post(() -> show(items));
		}).start();
	}

	private void show(List<RssItem> items) {
		// The fragment may have been removed while the download ran, and getActivity() could then
		// be null.
		if (!isAdded()) {
			return;
		}
		List<String> titles = new ArrayList<String>();
		// On failure an empty adapter is still set, so the empty view with the error text shows.
		if (items == null) {
			setEmptyText(getString(R.string.rss_error));
		} else {
			mItems = items;
			for (RssItem item : items) {
				titles.add(item.title);
			}
		}
		setListAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, titles));
	}

	/** @return The feed's items in feed order, or null if it can't be read or parsed. */
	private static List<RssItem> read(String url) {
		// Any failure, from a bad URL through an HTTP error status to malformed XML, ends in the
		// catch and gives null.
		try (InputStream in = new URL(url).openStream()) {
			// Every item element in the document is collected, wherever it sits.
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("item");
			List<RssItem> items = new ArrayList<RssItem>();
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				RssItem item = new RssItem();
				item.title = text(element, "title");
				item.link = text(element, "link");
				item.pubDate = text(element, "pubDate");
				item.description = text(element, "description");
				items.add(item);
			}
			return items;
		} catch (Exception e) {
			return null;
		}
	}

	private static String text(Element element, String tag) {
		NodeList nodes = element.getElementsByTagName(tag);
		// Gives the text of the first matching descendant with entities decoded, so "Snow &amp;
		// ice" becomes "Snow & ice"; a missing tag gives "".
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(getActivity(), RssDetailActivity.class)
				.putExtra("postitem", mItems.get(position)));
	}
}
