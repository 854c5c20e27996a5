/*
 * Holds one drawer row's text, icon resource, type, fragment class and argument strings, all set
 * once in a constructor and only read afterwards.
 */
package com.lorlavio.sparksweather.drawer;

import android.app.Fragment;

/**
 * One row of the navigation drawer: a fragment to show (ITEM, EXTRA) or a header (SECTION).
 */
public class NavItem {
	/**
	 * ITEM and EXTRA rows are clickable and drawn alike; only SECTION is handled differently, by
	 * NavDrawerAdapter.
	 */
	public static final int ITEM = 0;
	public static final int SECTION = 1;
	public static final int EXTRA = 2;

	private String mText;
	private int mDrawable;
	private int mType;
	/**
	 * Null for headers; MainActivity ignores a pick whose fragment is null.
	 */
	private Class<? extends Fragment> mFragment;
	/**
	 * Passed to the fragment under MainActivity.FRAGMENT_DATA; the getter returns this same array,
	 * not a copy.
	 */
	private String[] mData;

	public NavItem(String text, int drawable, int type, Class<? extends Fragment> fragment,
			String[] data) {
		mText = text;
		mDrawable = drawable;
		mType = type;
		mFragment = fragment;
		mData = data;
	}

	/**
	 * Header form: icon 0, no fragment and no data.
	 */
	public NavItem(String text, int type) {
		this(text, 0, type, null, null);
	}

	public String getText() {
		return mText;
	}

	public int getDrawable() {
		return mDrawable;
	}

	public int getType() {
		return mType;
	}

	public Class<? extends Fragment> getFragment() {
		return mFragment;
	}

	public String[] getData() {
		return mData;
	}
}
