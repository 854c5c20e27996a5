/*
 * Runs as a test that drives MainActivity under Robolectric and prints what a user would see. It
 * prints every drawer entry, clicks the entry whose text equals the system property "item", then
 * prints the title and the contents of the container. With the property unset, nothing is clicked
 * and the start fragment is printed.
 */
package com.lorlavio.sparksweather;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlavio.sparksweather.drawer.NavItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: prints the drawer, then the title and screen after the -Ditem pick. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView drawer = activity.findViewById(R.id.drawer);
		for (int i = 0; i < drawer.getCount(); i++) {
			NavItem item = (NavItem) drawer.getItemAtPosition(i);
			System.out.println("drawer: " + item.getText());
			if (item.getText().equals(System.getProperty("item"))) {
				// The click goes through the adapter's listener, so a row without a fragment
				// changes nothing.
				drawer.performItemClick(null, i, i);
			}
		}
		// Gives a feed's download thread time to finish before the main looper runs its posted
		// result.
		Thread.sleep(3000);
		// Runs pending main-thread work: the fragment transaction and any posted list update.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("title: " + activity.getTitle());
		print(activity.findViewById(R.id.container));
	}

	private static void print(View view) {
		// Walks the view tree depth first: a WebView prints its last loaded URL and is not
		// entered, and only TextViews that are shown print, so hidden empty views are skipped.
		if (view instanceof WebView) {
			System.out.println("page: " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof TextView && view.isShown()) {
			System.out.println("shows: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
