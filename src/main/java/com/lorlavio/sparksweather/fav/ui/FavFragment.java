/*
 * Opens the database on each resume and closes it on pause, so the cursor-backed list exists only
 * while the fragment is in front. A row's id, which SimpleCursorAdapter takes from the _id column,
 * is passed to FavRed under "_id".
 */
package com.lorlavio.sparksweather.fav.ui;

import android.app.ListFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.lorlavio.sparksweather.R;
import com.lorlavio.sparksweather.fav.FavDbAdapter;
import com.lorlavio.sparksweather.fav.FavRed;

/**
 * Lists the saved favorites by title; a pick opens it through FavRed.
 */
public class FavFragment extends ListFragment {
	private FavDbAdapter mDb;

	@Override
	public void onResume() {
		super.onResume();
		// Reopened on every resume, so favorites saved on other screens appear on return.
		mDb = new FavDbAdapter(getActivity()).open();
		setListAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1,
				mDb.getFavorites(), new String[] { "title" }, new int[] { android.R.id.text1 }, 0));
		setEmptyText(getString(R.string.fav_empty));
	}

	@Override
	public void onPause() {
		super.onPause();
		mDb.close();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// id is the row's _id, because SimpleCursorAdapter's getItemId reads that column.
		startActivity(new Intent(getActivity(), FavRed.class).putExtra("_id", id));
	}
}
