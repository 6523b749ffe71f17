/*
 * Checks the banner and interstitial around races, and the menu's promo icon, under Robolectric.
 * The second test serves promo files from a local HTTP server on port 8765 for the game's promo
 * fetch. The third runs with no server, so the fetch fails and the menu keeps its empty promo.
 */
package com.alvavo.game.drivee;

import static com.alvavo.game.drivee.RaceTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPromoTest {
    private GameHost host;

    @After
    public void close() {
        // Every test sets host, so this ends each activity and, with it, the GLThread.
        host.close();
    }

    @Test
    public void theBannerShowsOnTheMenuAndHidesInARaceAndTheFourthRaceShowsAnInterstitial() {
        host = GameHost.menu();
        ViewGroup content = host.main.findViewById(android.R.id.content);
        // The content view holds the game view and the banner added on the UI thread.
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(1) instanceof AdView);
        Main.showBanner();
        assertEquals(2, content.getChildCount());
        assertEquals(View.VISIBLE, host.main.bannerView.getVisibility());

        host.tapButton(101, 1);
        // Races 1 to 3 must leave adReady false, and only the fourth loads an interstitial. Damage
        // 100 ends each race, after which the banner is visible again.
        for (int race = 1; race <= 4; race++) {
            host.drawFrames(1);
            assertEquals(View.GONE, host.main.bannerView.getVisibility());
            assertEquals(race == 4, Main.adReady);
            GameLevel.damage = 100;
            assertTrue(host.drawUntil(() -> GameLevel.state == 107, 200));
            assertEquals(View.VISIBLE, host.main.bannerView.getVisibility());
            // The interstitial is shown only after real time has passed, so the fourth race waits
            // up to 5000 ms; the others wait 100 ms and expect no log.
            assertEquals(race == 4, host.idleUntil(() -> logged("Ads", "interstitial shown"), race == 4 ? 5000 : 100));
            host.tapButton(107, 1);
        }
    }

    @Test
    public void theServedPromoIconSlidesInAndBackAndATapOpensItsLink() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs/promo" + exchange.getRequestURI().getPath());
            // Missing paths get a 404 with length -1, meaning no body.
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            host = GameHost.start(720, 1184);
            // Waits for the loader thread before the server stops, so the fetch has ended either
            // way.
            Main.dataLoader.join(10000);
        } finally {
            server.stop(0);
        }
        host.drawUntil(() -> GameLevel.state == 101, 100);
        assertTrue(Main.configReady);
        assertTrue(GameRenderer.iconTexture > 0);
        assertEquals(1, GameRenderer.slidePhase);
        // After the first menu frame, the icon sits 4 past its hidden offset of -512.
        assertEquals(-512 + 4, GameRenderer.slideX);

        assertTrue(host.drawUntil(() -> GameRenderer.slidePhase == 2, 200));
        assertEquals(-60, GameRenderer.slideX);
        // The slid-in icon covers this point. The tap starts the link but leaves the menu state
        // unchanged.
        host.tap(200, 100);
        Intent link = shadowOf(host.main).getNextStartedActivity();
        assertEquals("http://www.studio.example/promo", link.getDataString());
        assertEquals(101, GameLevel.state);

        assertTrue(host.drawUntil(() -> GameRenderer.slidePhase == 0, 1000));
        assertEquals(-512, GameRenderer.slideX);
    }

    @Test
    public void withoutThePromoServerTheMenuShowsNoIcon() throws Exception {
        host = GameHost.start(720, 1184);
        // With no server the fetch throws, so the config keeps a null stream and configReady stays
        // false.
        Main.dataLoader.join(10000);
        assertTrue(host.drawUntil(() -> GameLevel.state == 101, 100));
        assertFalse(Main.configReady);
        assertEquals(0, GameRenderer.iconTexture);
        assertEquals(0, GameRenderer.slidePhase);
        host.tap(200, 100);
        assertNull(shadowOf(host.main).getNextStartedActivity());
    }
}
