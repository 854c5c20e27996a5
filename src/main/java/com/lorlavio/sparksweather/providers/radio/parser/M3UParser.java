/*
 * Fetches a playlist over the network and extracts stream addresses from it. Each line is trimmed
 * and, if it contains "http", cut from that point on; lines without it yield "" and are dropped.
 * The connection version always appends the connection's own URL last as a fallback, even after a
 * read error. The string version returns only the original string when the URL is malformed or the
 * connection cannot be opened.
 */
package com.lorlavio.sparksweather.providers.radio.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class M3UParser {

	public LinkedList<String> getRawUrl(String rawURL) {
		LinkedList<String> murls = new LinkedList<String>();
		try {
			return getRawUrl(getConnection(rawURL));
		} catch(MalformedURLException e) {
		} catch(IOException e) {
		}
		murls.add(rawURL);
		return murls;
	}
	
	public LinkedList<String> getRawUrl(URLConnection connection) {
		LinkedList<String> murls = new LinkedList<String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String line = null;
			try {
				while((line = reader.readLine()) != null) {
					String murl = parseLine(line);
					if(murl != null && !murl.equals("")) {
						murls.add(murl);
					}
				}
			} catch(IOException e) {
			}
		} catch(MalformedURLException e) {
		} catch(IOException e) {
			murls.add(connection.getURL().toString());
			return murls;
		} finally {
			if(reader != null) try {
				reader.close();
			} catch(IOException e) {
			}
		}
		murls.add(connection.getURL().toString());
		return murls;
	}
	
	private String parseLine(String line) {
		if(line == null) {
			return null;
		}
		line = line.trim();
		String ret = "";
		
		if(line.indexOf("http") >= 0) ret = line.substring(line.indexOf("http"));
		return ret;
	}
	
	private URLConnection getConnection(String rawURL) throws MalformedURLException, IOException {
		URL url = new URL(rawURL);
		return url.openConnection();
	}
}
