package com.galnoren.platform;

import java.util.Random;

/**
 * Small helpers shared by the game: random numbers, NaN test, sleeping and a range test.
 */
public class Util {
	private static Random random = new Random();

	/**
	 * Returns a uniform random number from min to max, both included. max comes first.
	 */
	public static int getRandom(int max, int min) {
		// Both ends count: getRandom(6, 1) gives 1 to 6. If max is below min the bound is zero or
		// negative and nextInt throws.
		return min + random.nextInt(max - min + 1);
	}

	public static boolean isNaN(float value) {
		return Float.isNaN(value);
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see it; the sleep may end early.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * True when value lies outside low..high.
	 */
	public static boolean getOuterStatementResult(int value, int low, int high) {
		// The bounds themselves count as inside.
		return value < low || value > high;
	}
}
