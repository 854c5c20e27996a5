/*
 * Serializable so an item can travel as an intent extra and be stored whole as a favorite blob.
 */
package com.lorlavio.sparksweather.providers.rss;

import java.io.Serializable;

/**
 * One item of an RSS feed; strings are empty where the feed leaves them out.
 */
public class RssItem implements Serializable {
	public String title;
	public String link;
	public String pubDate;
	public String description;
}
