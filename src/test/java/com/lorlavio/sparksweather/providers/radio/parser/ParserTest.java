/*
 * Tests the two radio playlist parsers with a temporary playlist file, a string that isn't a URL
 * and a fake connection that counts stream closes.
 */
package com.lorlavio.sparksweather.providers.radio.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;

public class ParserTest {
	@Test
	public void playlistGivesStreamsThenItsOwnUrl() throws Exception {
		File file = File.createTempFile("radio", ".pls");
		file.deleteOnExit();
		// The file mixes a PLS File line with M3U lines; both parsers should give the same list in
		// file order, leading space trimmed, followed by the playlist's own URL.
		Files.writeString(file.toPath(), "[playlist]\nFile1=http://radio.example/live\n#EXTINF:-1,Aac\n http://radio.example/aac\n");
		String url = file.toURI().toURL().toString();
		assertEquals(Arrays.asList("http://radio.example/live", "http://radio.example/aac", url),
				new M3UParser().getRawUrl(url));
		assertEquals(new M3UParser().getRawUrl(url), new PLSParser().getRawUrl(url));
	}

	@Test
	public void malformedUrlGivesItselfAlone() {
		// A string that can't become a URL comes back as the only entry.
		assertEquals(Arrays.asList("radio"), new M3UParser().getRawUrl("radio"));
		assertEquals(Arrays.asList("radio"), new PLSParser().getRawUrl("radio"));
	}

	@Test
	public void bothParsersCloseTheStream() throws Exception {
		int[] closed = {0};
		URLConnection connection = new URLConnection(new URL("http://radio.example/live.pls")) {
			// connect does nothing and the stream is empty, so nothing reaches the network and
			// each parser reads no lines.
			public void connect() {
			}

			public InputStream getInputStream() {
				return new ByteArrayInputStream(new byte[0]) {
					public void close() {
						closed[0]++;
					}
				};
			}
		};
		new M3UParser().getRawUrl(connection);
		new PLSParser().getRawUrl(connection);
		// Each call must close its stream exactly once.
		assertEquals(2, closed[0]);
	}
}
