/*
 * Serializable so it can be passed as the "videoitem" extra and stored as a favorite.
 */
package com.lorlavio.sparksweather.providers.yt;

import java.io.Serializable;

/**
 * A video: its title and the link to its page.
 */
public class VideoItem implements Serializable {
	public String title;
	public String link;
}
