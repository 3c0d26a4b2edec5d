/*
 * Checks interstitial timing: a new game schedules the first ad three minutes ahead, and once
 * startTime is pulled into the past the next frame shows exactly one ad and moves startTime ten
 * minutes on, each time within five seconds.
 */
package com.galnoren.platform.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.galnoren.GameHarness;

public class AdsTest {

	@Test
	public void interstitialThreeMinutesInThenEveryTenMinutes() {
		GameWorld world = Play.newGame();
		long now = System.currentTimeMillis();
		assertEquals(now + 3 * 60000, world.adShower.startTime, 5000);
		GameHarness.frames(10);
		assertEquals(0, GameHarness.handler().adsShown);

		// three minutes have passed
		world.adShower.startTime = System.currentTimeMillis() - 1;
		GameHarness.frames(1);
		assertEquals(1, GameHarness.handler().adsShown);
		assertEquals(System.currentTimeMillis() + 10 * 60000, world.adShower.startTime, 5000);
		GameHarness.frames(10);
		assertEquals(1, GameHarness.handler().adsShown);
	}
}
