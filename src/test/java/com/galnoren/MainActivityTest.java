/*
 * Builds MainActivity under Robolectric and checks its layout and interstitial handling: the game
 * view and the banner sit in one layout, and showAds both shows the interstitial and requests the
 * next one.
 */
package com.galnoren;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void activityHoldsGameAndBannerAndShowsInterstitials() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The content view's first child is the activity's own layout, holding the game surface at
		// index 0 and the banner at index 1.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView20);
		assertTrue(layout.getChildAt(1) instanceof AdView);

		Field field = MainActivity.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		InterstitialAd interstitial = spy((InterstitialAd) field.get(activity));
		// Putting the spy back into the field makes showAds work on it, so its calls can be
		// verified.
		field.set(activity, interstitial);
		activity.showAds();
		ShadowLooper.idleMainLooper();
		verify(interstitial).show();
		verify(interstitial).loadAd(any(AdRequest.class));
		assertTrue(interstitial.isLoaded());
	}
}
