/*
 * Tests the fixed feed URLs built by SheetsUtil and its URL-encoded query. It then fetches feeds
 * through getDataFromGoogleSheets from a JDK HttpServer that each test starts on a free local
 * port. serve keeps the server in a field, so stopServer can shut it after each test; the failure
 * test also calls stopServer between its two servers.
 */
package com.mellavo.mellavo_events.util;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * J8: the spreadsheet feed URLs and query, and fetching a feed from a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SheetsUtilTest {
    private HttpServer server;

    /** Serves body at /feed with the given status, on 127.0.0.1, and returns the feed's URL. */
    private String serve(final int status, final String body) throws IOException {
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length given is in bytes, not chars, so a non-ASCII body would still be framed
            // correctly.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed";
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    @Test
    public void buildsListUrlsAndTheEncodedEventCodeQuery() {
        // Profile lists use the same URL as other lists.
        assertEquals("https://spreadsheets.google.com/feeds/list/abc/2/public/values?alt=json", SheetsUtil.getSpreadSheetListURL("abc", 2));
        assertEquals(SheetsUtil.getSpreadSheetListURL("abc", 2), SheetsUtil.getSpreadSheetListURLForProfile("abc", 2));

        String query = SheetsUtil.getEventCodeQuery("X1");
        // The query comes back URL-encoded, with no spaces; decoding it gives the select on column
        // C.
        assertFalse(query.contains(" "));
        assertEquals("SELECT A, B, C, D WHERE C=\"X1\"", Uri.decode(query));
    }

    @Test
    public void fetchesAFeedAndTrimsItToItsInnerObject() throws IOException {
        String url = serve(200, "gdata({\"version\":\"1.0\",\"feed\":{\"entry\":[{\"id\":1}]}});");

        // The callback wrapper and the outer object are cut away, leaving only the object nested
        // inside.
        assertEquals("{\"entry\":[{\"id\":1}]}", SheetsUtil.getDataFromGoogleSheets(url));
    }

    @Test
    public void aFailedFetchOrABodyWithoutAnInnerObjectThrows() throws IOException {
        try {
            // A non-2xx status comes out as an IOException.
            SheetsUtil.getDataFromGoogleSheets(serve(404, "not found"));
            fail("a 404 gave a feed");
        } catch (IOException expected) {
        }
        // The first server is stopped before serve replaces the field; otherwise it would keep
        // running.
        stopServer();
        try {
            // A body with a single object has no inner one to cut out, so trimming fails with
            // StringIndexOutOfBoundsException rather than IOException.
            SheetsUtil.getDataFromGoogleSheets(serve(200, "{\"only\":1}"));
            fail("a body with one object was trimmed");
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }
}
