/*
 * Serializable so a post can be passed as the "postitem" extra and stored as a favorite blob.
 */
package com.lorlavio.sparksweather.providers.wordpress;

import java.io.Serializable;

/**
 * A wordpress post: its title, its url and its content as HTML.
 */
public class PostItem implements Serializable {
	public String title;
	public String url;
	public String content;
}
