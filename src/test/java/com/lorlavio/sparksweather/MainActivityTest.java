/*
 * Robolectric tests of MainActivity. They check that the drawer mirrors Config.configuration(),
 * that picks swap the page and title, and that back walks the WebView history before leaving. They
 * also check that location is requested only when missing and is what pages get, and that settings
 * shows the version.
 */
package com.lorlavio.sparksweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.webkit.WebView;
import android.widget.ListView;

import com.lorlavio.sparksweather.drawer.NavItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * setupActivity runs onCreate through onResume, so the first entry is already shown when each
	 * test begins.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	private final ListView drawer = activity.findViewById(R.id.drawer);
	private final String first = "http://weather-station.example/appwx.php";

	/** Picks the drawer's row and returns the fragment shown then; the SECTION row changes none. */
	private Fragment pick(int row) {
		drawer.performItemClick(null, row, row);
		// Idling the main looper runs the committed fragment transaction, so the container holds
		// the new fragment.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getFragmentManager().findFragmentById(R.id.container);
	}

	private WebView page() {
		// Relies on the row third from the end having no fragment: picking it leaves the shown
		// fragment in place, and that fragment's view is the WebView.
		return (WebView) pick(drawer.getCount() - 3).getView();
	}

	@Test
	public void startListsConfigAndShowsFirstPage() {
		List<NavItem> config = Config.configuration();
		assertEquals(config.size(), drawer.getCount());
		for (int i = 0; i < config.size(); i++) {
			assertEquals(config.get(i).getText(), ((NavItem) drawer.getItemAtPosition(i)).getText());
		}
		assertEquals("Sparks Weather", activity.getTitle());
		// The start shows the first entry's page.
		assertEquals(first, shadowOf(page()).getLastLoadedUrl());
	}

	@Test
	public void pickShowsItsPageAndSectionDoesNothing() {
		pick(1);
		assertEquals("Forecast", activity.getTitle());
		assertEquals("http://weather-station.example/appforecast.php", shadowOf(page()).getLastLoadedUrl());
		// Checked again after page() to prove its pick changed nothing.
		assertEquals("Forecast", activity.getTitle());
	}

	@Test
	public void backWalksPageHistoryThenLeaves() {
		// Two history entries let the first back step go back a page instead of leaving.
		shadowOf(page()).pushEntryToHistory(first);
		shadowOf(page()).pushEntryToHistory("http://weather-station.example/appalert.php");
		activity.onBackPressed();
		assertEquals(first, page().getUrl());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// With no history left, back reaches Activity.onBackPressed, which finishes the activity.
		assertTrue(activity.isFinishing());
	}

	private boolean pageMayLocate() {
		boolean[] allowed = new boolean[1];
		shadowOf(page()).getWebChromeClient().onGeolocationPermissionsShowPrompt(first,
				(origin, allow, retain) -> allowed[0] = allow);
		return allowed[0];
	}

	@Test
	public void asksForLocationOnlyWhenNotGrantedAndPagesGetWhatIsGranted() {
		// The start page is a PermissionsFragment, so MainActivity asked for location, which the
		// test application has not granted.
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		assertFalse(pageMayLocate());
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		assertTrue(pageMayLocate());
		// A new activity started after the grant finds nothing missing and requests nothing.
		MainActivity granted = Robolectric.setupActivity(MainActivity.class);
		assertNull(shadowOf(granted).getLastRequestedPermission());
	}

	@Test
	public void settingsShowsVersion() {
		// The last row is expected to show the settings screen.
		PreferenceFragment settings = (PreferenceFragment) pick(drawer.getCount() - 1);
		assertEquals("1.0", settings.findPreference("version").getSummary());
	}
}
