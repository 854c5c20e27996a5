/*
 * Builds the drawer from Config.configuration() and, on a fresh start, shows the fragment of the
 * first entry. Each later pick comes back through onNavigationDrawerItemSelected from
 * NavDrawerAdapter. It swaps the fragment in the container, asks for any runtime permissions the
 * fragment declares, sets the title and hides the drawer. The action bar's home button toggles the
 * drawer, and back is first offered to the fragment shown.
 */
package com.lorlavio.sparksweather;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.lorlavio.sparksweather.drawer.NavDrawerAdapter;
import com.lorlavio.sparksweather.drawer.NavDrawerCallback;
import com.lorlavio.sparksweather.drawer.NavItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: a drawer of Config's entries beside the fragment of the entry picked.
 */
public class MainActivity extends Activity implements NavDrawerCallback {
	/** The key under which a fragment receives its NavItem's argument array. */
	public static final String FRAGMENT_DATA = "transaction_data";

	/**
	 * Must be set before the first pick, because every pick hides it.
	 */
	private ListView mDrawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// The adapter is also the list's click listener, and it reports picks back to this
		// activity.
		NavDrawerAdapter adapter = new NavDrawerAdapter(this, Config.configuration(), this);
		mDrawer = (ListView) findViewById(R.id.drawer);
		mDrawer.setAdapter(adapter);
		mDrawer.setOnItemClickListener(adapter);

		// Only on a fresh start: after a restore the fragment manager brings back the fragment
		// that was shown, and picking again would replace it.
		if (savedInstanceState == null) {
			onNavigationDrawerItemSelected(0, adapter.getItem(0));
		}
	}

	@Override
	public void onNavigationDrawerItemSelected(int index, NavItem item) {
		// Rows without a fragment, such as SECTION headers, leave the screen, the title and the
		// drawer as they are.
		if (item.getFragment() == null) {
			return;
		}
		Bundle args = new Bundle();
		// The fragments shown here read the first string of this array as their URL.
		args.putStringArray(FRAGMENT_DATA, item.getData());
		Fragment fragment = Fragment.instantiate(this, item.getFragment().getName(), args);
		if (fragment instanceof PermissionsFragment) {
			List<String> missing = new ArrayList<String>();
			// Only permissions that are not yet granted are requested; the transaction below runs
			// without waiting for the user's answer.
			for (String permission : ((PermissionsFragment) fragment).requiredPermissions()) {
				if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					missing.add(permission);
				}
			}
			if (!missing.isEmpty()) {
				requestPermissions(missing.toArray(new String[0]), 1);
			}
		}
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		setTitle(item.getText());
		// Every pick hides the drawer; the home button shows it again.
		mDrawer.setVisibility(View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return super.onOptionsItemSelected(item);
		}
		mDrawer.setVisibility(mDrawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		return true;
	}

	@Override
	public void onBackPressed() {
		Fragment shown = getFragmentManager().findFragmentById(R.id.container);
		// The activity handles back only when the fragment is not a BackPressFragment or returns
		// false; Activity's default then finishes it.
		if (!(shown instanceof BackPressFragment && ((BackPressFragment) shown).handleBackPress())) {
			super.onBackPressed();
		}
	}
}
