/*
 * Adapts the NavItem list to the drawer and also acts as its click listener. A click on row i
 * hands position i and that NavItem to the callback, which MainActivity sets to itself.
 */
package com.lorlavio.sparksweather.drawer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The drawer's rows: icon and text for ITEM and EXTRA, a bold header that can't be picked for
 * SECTION. A pick is reported to the NavDrawerCallback.
 */
public class NavDrawerAdapter extends ArrayAdapter<NavItem> implements
		AdapterView.OnItemClickListener {
	private final NavDrawerCallback mCallback;

	public NavDrawerAdapter(Context context, List<NavItem> items, NavDrawerCallback callback) {
		// Resource id 0 is passed because getView builds every row in code and never inflates a
		// layout.
		super(context, 0, items);
		mCallback = callback;
	}

	@Override
	public boolean isEnabled(int position) {
		// SECTION rows report disabled, so the ListView ignores taps on them; getView also uses
		// this check to bold them.
		return getItem(position).getType() != NavItem.SECTION;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NavItem item = getItem(position);
		// A new TextView is built on every call and convertView is not reused; the padding values
		// are raw pixels, not dp.
		TextView row = new TextView(getContext());
		row.setText(item.getText());
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(24, 24, 24, 24);
		row.setCompoundDrawablePadding(24);
		// A drawable of 0 means no icon, which is what the two-argument NavItem constructor gives.
		row.setCompoundDrawablesWithIntrinsicBounds(item.getDrawable(), 0, 0, 0);
		if (!isEnabled(position)) {
			row.setTypeface(Typeface.DEFAULT_BOLD);
		}
		return row;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mCallback.onNavigationDrawerItemSelected(position, getItem(position));
	}
}
