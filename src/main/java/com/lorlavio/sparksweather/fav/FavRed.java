/*
 * Opens a saved favorite and hands it to the matching detail screen. onCreate opens FavDbAdapter
 * and gets the row id, first from the saved state under "_id" and otherwise from the launching
 * intent's extras. getData then reads the title, the deserialized object and the "cat" category
 * from that row. openActivity starts the activity for that category and passes the object along.
 * The adapter stays open until onDestroy closes it.
 */
package com.lorlavio.sparksweather.fav;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.lorlavio.sparksweather.providers.rss.ui.RssDetailActivity;
import com.lorlavio.sparksweather.providers.web.WebviewActivity;
import com.lorlavio.sparksweather.providers.wordpress.ui.WordpressDetailActivity;
import com.lorlavio.sparksweather.providers.yt.ui.VideoDetailActivity;

import java.io.Serializable;

public class FavRed extends Activity {

    private FavDbAdapter mDbHelper;
    private Long mRowId;
    String title;
    Serializable object;
    int provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDbHelper = new FavDbAdapter(this);
        mDbHelper.open();

        // Bundle.getLong returns 0 when "_id" is absent, so a missing extra becomes row 0, not
        // null. Only a null extras bundle leaves mRowId null.
        mRowId = (savedInstanceState == null) ? null
                : (Long) savedInstanceState.getSerializable("_id");
        if (mRowId == null) {
            Bundle extras = getIntent().getExtras();
            mRowId = extras != null ? extras.getLong("_id") : null;
        }

        getData();
        openActivity();
    }

    private void getData() {
        if (mRowId != null) {
            Cursor cursor = mDbHelper.getFavorite(mRowId);
            startManagingCursor(cursor);

            title = cursor.getString(cursor
                    .getColumnIndexOrThrow("title"));
            object = FavDbAdapter.readSerializedObject(cursor.getBlob(cursor
                    .getColumnIndexOrThrow("obj")));
            provider = cursor.getInt(cursor.getColumnIndexOrThrow("cat"));

        }
    }

    /**
     * If no row was read, provider keeps its default of 0. No branch matches 0, so no activity is
     * started.
     */
    private void openActivity() {
        // Provider categories: 4 = video, 2 = rss, 3 = web, 1 = wordpress
        if (4 == provider) {
            Intent intent = new Intent(this, VideoDetailActivity.class);
            intent.putExtra("videoitem", object);
            startActivity(intent);

        } else if (2 == provider) {
            Intent intent = new Intent(this, RssDetailActivity.class);
            intent.putExtra("postitem", object);
            startActivity(intent);
            
        }  else if (3 == provider) {
            Intent intent = new Intent(this, WebviewActivity.class);
		 	intent.putExtra(WebviewActivity.URL, object);
		 	startActivity(intent);
        
        } else if (1 == provider) {
            Intent intent = new Intent(this, WordpressDetailActivity.class);
            intent.putExtra("postitem", object);
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }
}
