/*
 * Tests MyPreference in three ways: settings served by a local HTTP server reach every getter, an
 * initialize with no server leaves the defaults, and indexBetween covers its whole inclusive
 * range. Each settings test waits after initialize, by polling or by sleeping, before it reads the
 * getters.
 */
package com.veltatia.deliversdfasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class MyPreferenceTest extends AppTest {

    /**
     * Polls up to 100 times at 50 ms each, about 5 seconds, until the admob status equals the
     * expected value. On timeout it returns quietly, and the assertions that follow report the
     * failure.
     */
    private static void awaitInitialize(String expectedAdmobStatus) throws InterruptedException {
        MyPreference.initialize();
        for (int i = 0; i < 100 && !MyPreference.getAdmobStatus().equals(expectedAdmobStatus); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void servedSettingsReachTheGetters() throws Exception {
        byte[] body = ("{\"admob_status\":\"1\",\"facebook_status\":\"1\",\"appnext_status\":\"1\","
                + "\"back_ad_status\":\"1\",\"custom_ad_status\":\"1\",\"promo_status\":\"1\","
                + "\"admob_interstitial_id\":\"a1\",\"admob_banner_id\":\"a2\",\"admob_native_id\":\"a3\","
                + "\"facebook_interstitial_id\":\"f1\",\"facebook_banner_id\":\"f2\",\"facebook_native_id\":\"f3\","
                + "\"appnext_placement_id\":\"p1\"}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads_settings", exchange -> {
            // The declared length must equal the body's byte count, because a fixed length is
            // sent.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The URL must point at the server before initialize runs. finally stops the server
            // even if waiting throws.
            AdsSettings.adsSettingsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ads_settings";
            awaitInitialize("1");
        } finally {
            server.stop(0);
        }
        // Every served flag was "1", so each of the six status getters must return it.
        String[] flags = {MyPreference.getAdmobStatus(), MyPreference.getFacebookStatus(), MyPreference.getAppnextStatus(),
                MyPreference.getBackAdStatus(), MyPreference.getCustomAdStatus(), MyPreference.getPromoStatus()};
        for (String flag : flags) {
            assertEquals("1", flag);
        }
        // Joining the seven ids in getter order checks each value and its position, for example a1
        // from admob_interstitial_id.
        assertEquals("a1 a2 a3 f1 f2 f3 p1", String.join(" ", MyPreference.getAdmobInterstitialId(),
                MyPreference.getAdmobBannerId(), MyPreference.getAdmobNativeId(), MyPreference.getFacebookInterstitialId(),
                MyPreference.getFacebookBannerId(), MyPreference.getFacebookNativeId(), MyPreference.getAppnextPlacementId()));
    }

    @Test
    public void unreachableSettingsLeaveTheDefaults() throws Exception {
        // No server is started here; after 500 ms the flags must still read "0" and the
        // interstitial id must still be empty.
        MyPreference.initialize();
        Thread.sleep(500);
        assertEquals("0", MyPreference.getAdmobStatus());
        assertEquals("0", MyPreference.getCustomAdStatus());
        assertEquals("", MyPreference.getAdmobInterstitialId());
    }

    @Test
    public void indexBetweenStaysWithinBothEnds() {
        // 500 draws from indexBetween(0, 3) must each fall in 0 to 3, and together they must hit
        // all four values, which shows both ends are included.
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 500; i++) {
            int index = MyPreference.indexBetween(0, 3);
            assertTrue(index >= 0 && index <= 3);
            seen.add(index);
        }
        assertEquals(4, seen.size());
    }
}
