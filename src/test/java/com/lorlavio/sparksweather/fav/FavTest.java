/*
 * Robolectric tests that fetch RSS from a local HTTP server, open items in their detail screens
 * and save favorites from the app's screens or straight into FavDbAdapter. They reopen favorites
 * from the favorites list through FavRed. show waits for a list to fill, feed serves one response,
 * and open clicks a row and returns the activity it started.
 */
package com.lorlavio.sparksweather.fav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorlavio.sparksweather.Config;
import com.lorlavio.sparksweather.MainActivity;
import com.lorlavio.sparksweather.R;
import com.lorlavio.sparksweather.drawer.NavItem;
import com.lorlavio.sparksweather.providers.rss.RssItem;
import com.lorlavio.sparksweather.providers.rss.ui.RssDetailActivity;
import com.lorlavio.sparksweather.providers.rss.ui.RssFragment;
import com.lorlavio.sparksweather.providers.web.WebviewActivity;
import com.lorlavio.sparksweather.providers.wordpress.PostItem;
import com.lorlavio.sparksweather.providers.wordpress.ui.WordpressDetailActivity;
import com.lorlavio.sparksweather.providers.yt.VideoItem;
import com.lorlavio.sparksweather.providers.yt.ui.VideoDetailActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

/** RSS feeds and favorites, each saved where the app saves it and opened through FavRed. */
@RunWith(RobolectricTestRunner.class)
public class FavTest {
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	/**
	 * The favorites entry is the second-to-last row of the configuration.
	 */
	private final NavItem favorites = Config.configuration().get(Config.configuration().size() - 2);

	/** Shows the NavItem's list fragment once its list is filled, waiting for a feed's thread. */
	private ListFragment show(NavItem item) throws Exception {
		// Calls the pick handler directly, bypassing the drawer; the handler ignores index 0.
		activity.onNavigationDrawerItemSelected(0, item);
		ListFragment list;
		// Polls every 20 ms for up to 10 s until the list has an adapter: FavFragment sets one on
		// resume, while RssFragment sets one only after its thread's result is posted.
		long deadline = System.currentTimeMillis() + 10000;
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			list = (ListFragment) activity.getFragmentManager().findFragmentById(R.id.container);
		} while (list.getListAdapter() == null && System.currentTimeMillis() < deadline);
		return list;
	}

	private ListFragment feed(int status, String body) throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build the feed
		// URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The length is counted in chars, which equals bytes for the ASCII bodies used here.
			exchange.sendResponseHeaders(status, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
		server.start();
		ListFragment list = show(new NavItem("Feed", 0, NavItem.ITEM, RssFragment.class,
				new String[] { "http://127.0.0.1:" + server.getAddress().getPort() }));
		server.stop(0);
		return list;
	}

	/** Picks the list's row and returns the screen that it starts, through FavRed for a favorite. */
	private Activity open(ListFragment list, int row, Class<? extends Activity> screen) {
		list.getListView().performItemClick(null, row, list.getListAdapter().getItemId(row));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// A favorite first starts FavRed; building FavRed with that intent yields the intent it
		// starts in turn, the real screen.
		if (intent.getComponent().getClassName().equals(FavRed.class.getName())) {
			intent = shadowOf(Robolectric.buildActivity(FavRed.class, intent).setup().get())
					.getNextStartedActivity();
		}
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static WebView webView(Activity shown) {
		shadowOf(Looper.getMainLooper()).idle();
		// The detail screens set a WebView as their content view, so it is the first child of
		// android.R.id.content.
		return (WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void assertMessage(int message, ListFragment list) {
		assertEquals(list.getString(message), ((TextView) list.getListView().getEmptyView()).getText());
	}

	@Test
	public void feedItemIsListedShownAndSavedAsAFavorite() throws Exception {
		// The first item has only a title, so its other fields become empty strings; the second
		// has all four.
		ListFragment list = feed(200, "<rss><channel><item><title>Snow &amp; ice</title></item><item>"
				+ "<title>Wind</title><pubDate>Mon</pubDate><description>&lt;b&gt;Gusts</description>"
				+ "<link>http://news.example/wind</link></item></channel></rss>");
		assertEquals("Snow & ice", list.getListAdapter().getItem(0));
		Activity detail = open(list, 1, RssDetailActivity.class);
		assertEquals("Wind", detail.getTitle());
		// The date paragraph comes first, then the description, whose escaped markup arrives
		// unescaped.
		assertEquals("<p>Mon</p><b>Gusts", shadowOf(webView(detail)).getLastLoadDataWithBaseURL().data);
		// Saves the shown item as a category 2 favorite, the only row in this test's database.
		shadowOf(detail).clickMenuItem(R.id.favorite);
		RssItem saved = (RssItem) open(show(favorites), 0, RssDetailActivity.class).getIntent()
				.getSerializableExtra("postitem");
		// The item comes back from the database blob, through FavRed, with its fields intact.
		assertEquals("Wind http://news.example/wind", saved.title + " " + saved.link);
	}

	@Test
	public void unreadableFeedShowsMessage() throws Exception {
		// An HTTP error status and a body that isn't XML both make read return null.
		assertMessage(R.string.rss_error, feed(404, "<rss/>"));
		assertMessage(R.string.rss_error, feed(200, "not xml"));
	}

	@Test
	public void webPageSavedFromItsMenuOpensItsUrl() throws Exception {
		// The start page's menu saves it, with its URL as the payload and, when the page has no
		// title, also as the listed title.
		shadowOf(activity).clickMenuItem(R.id.favorite);
		Activity page = open(show(favorites), 0, WebviewActivity.class);
		assertEquals("http://weather-station.example/appwx.php", shadowOf(webView(page)).getLastLoadedUrl());
	}

	@Test
	public void noFavoritesThenVideoAndPostOpenTheirScreens() throws Exception {
		// Each test starts with an empty favorites table.
		assertMessage(R.string.fav_empty, show(favorites));
		VideoItem video = new VideoItem();
		video.title = "Radar loop";
		video.link = "http://video.example/loop";
		PostItem post = new PostItem();
		post.title = "Outlook";
		post.content = "<p>Dry</p>";
		FavDbAdapter db = new FavDbAdapter(activity).open();
		// Categories 4 and 1 are expected to lead FavRed to the video screen and the post screen.
		db.addFavorite(video.title, video, 4);
		db.addFavorite(post.title, post, 1);
		db.close();
		// Rows are expected in insertion order, the video first.
		Activity shown = open(show(favorites), 0, VideoDetailActivity.class);
		assertEquals("Radar loop", shown.getTitle());
		assertEquals(video.link, shadowOf(webView(shown)).getLastLoadedUrl());
		shown = open(show(favorites), 1, WordpressDetailActivity.class);
		assertEquals("Outlook", shown.getTitle());
		// The post has no url, so its content loads with a null base URL.
		assertEquals(post.content, shadowOf(webView(shown)).getLastLoadDataWithBaseURL().data);
	}
}
