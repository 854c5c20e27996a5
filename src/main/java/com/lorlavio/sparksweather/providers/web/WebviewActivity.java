/*
 * Hosts one WebviewFragment in the activity's content view and passes the URL extra in the
 * FRAGMENT_DATA array MainActivity uses, so the fragment reads it the same way. On recreation it
 * finds the fragment the FragmentManager restored instead of adding a second one. Back is first
 * offered to the page history.
 */
package com.lorlavio.sparksweather.providers.web;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.lorlavio.sparksweather.MainActivity;

/**
 * Shows the URL under the URL extra in a WebviewFragment.
 */
public class WebviewActivity extends Activity {
	public static final String URL = "url";

	private WebviewFragment mFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Non-null after a restore, because the fragment manager re-adds the fragment to
		// android.R.id.content.
		mFragment = (WebviewFragment) getFragmentManager().findFragmentById(android.R.id.content);
		if (mFragment == null) {
			Bundle args = new Bundle();
			args.putStringArray(MainActivity.FRAGMENT_DATA,
					new String[] { getIntent().getStringExtra(URL) });
			mFragment = (WebviewFragment) Fragment.instantiate(this,
					WebviewFragment.class.getName(), args);
			getFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commit();
		}
	}

	@Override
	public void onBackPressed() {
		// Steps back through the page history while it can; only then does the activity close.
		if (!mFragment.handleBackPress()) {
			super.onBackPressed();
		}
	}
}
