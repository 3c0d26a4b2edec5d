/*
 * Runs the libGDX game inside an Android activity and shows AdMob banner and interstitial ads next
 * to it. onCreate builds a RelativeLayout, puts the game view in it, adds the banner, starts
 * loading the interstitial, and only then sets the layout as the content view. The game calls back
 * through showAds and exitApp. Those methods do no work themselves: they post message codes 1 and
 * 2 to the Handler. The ad display and the shutdown therefore run in handleMessage, on the UI
 * thread where the activity and its Handler were created, not on the game's render thread.
 */
package com.galnoren;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galnoren.platform.IActivityRequestHandler;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler{
	// Put here your banner and interstitial ids
				private static final String BANNER_UNIT_ID = "YOUR_BANNER_UNIT_ID";
				private static final String INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID";
				private AdView adView;
				private InterstitialAd interstitial;
				String MYDEVICEID="YOUR_TEST_DEVICE_ID";
				com.galnoren.platform.MyGdxGame game;
				
				
				  @Override
				  public void onCreate (Bundle savedInstanceState) {
				    super.onCreate(savedInstanceState);

				    AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

				    // Window flags and the no-title feature are set before setContentView, since
				    // Android rejects requestWindowFeature once content has been added.
				    getWindow().setFlags(
				    	LayoutParams.FLAG_FULLSCREEN, 
				    	LayoutParams.FLAG_FULLSCREEN );
				    requestWindowFeature(Window.FEATURE_NO_TITLE);

				    // Create the layout
				    RelativeLayout layout = new RelativeLayout(this);

				    // Do the stuff that initialize() would do for you
				    game = new com.galnoren.platform.MyGdxGame(this);
				    
				    // initializeForView hands back the game's view instead of making it the
				    // content, so it can share the custom layout with the ad views.
				    View gameView = initializeForView(game, cfg);
				    
				    // Add the libgdx view
				    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				    	RelativeLayout.LayoutParams.WRAP_CONTENT,
				    	RelativeLayout.LayoutParams.WRAP_CONTENT);
				    // The banner later gets the same top-right rules, so both views are anchored
				    // to the same corner.
				    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				    layout.addView(gameView, params);

				    // Add the AdMob view
				   createBanner(layout);
				   createInterstitial();
				   
				   
				   // Hook it all up
				   setContentView(layout);
				  }
				  /**
				   * Builds a SMART_BANNER view, requests an ad with the emulator and MYDEVICEID
				   * marked as test devices, and adds the view to the given layout.
				   */
				  private void createBanner(RelativeLayout layout) {
					  	//AdRequest
					  	AdRequest adRequestBanner;
				   	
					    // Create an ad.
					    adView = new AdView(this);
					    adView.setAdSize(AdSize.SMART_BANNER);
					    adView.setAdUnitId(BANNER_UNIT_ID);
					    adView.setBackgroundColor(100);
					    adRequestBanner=new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       
						.addTestDevice(MYDEVICEID)
						.build();
					    adView.loadAd(adRequestBanner);

					    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
					    	    	RelativeLayout.LayoutParams.WRAP_CONTENT,
					    	    	RelativeLayout.LayoutParams.WRAP_CONTENT);
					    	    adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					    	    adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					    	    // Added after the game view, so the banner is drawn above it at
					    	    // the shared top-right anchor.
					    	    layout.addView(adView, adParams);

						    // Show the ad.
						    adView.setVisibility(View.VISIBLE);
						   
						  }
				  
				/**
				 * Creates the interstitial and starts its first load. Further loads happen only
				 * from onAdClosed, so after each display the next ad is fetched before isLoaded
				 * can be true again.
				 */
				private void createInterstitial() {
						
					// Create an interstitial ad and load it
			                interstitial = new InterstitialAd(this);
			                interstitial.setAdUnitId(INTERSTITIAL_UNIT_ID);
			                AdRequest adRequestInterstitial=new AdRequest.Builder()
			                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       
			                .addTestDevice(MYDEVICEID)
			                .build();
			                interstitial.loadAd(adRequestInterstitial);

				            // onAdLoaded is empty. Load completion is only noticed through
				            // isLoaded when a show request arrives.
				            interstitial.setAdListener(new AdListener() {
					           
					            @Override
					            public void onAdLoaded() {
					               
					            }
					            
					            @Override
					            public void onAdClosed() {
					            	// Load the next interstitial
					            	 AdRequest adRequestInterstitial=new AdRequest.Builder()
					                 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       
					                 .addTestDevice(MYDEVICEID)
					                 .build();
					             // Reloads right after close, so the next showAds has an ad ready
					             // once this load completes.
					             interstitial.loadAd(adRequestInterstitial);
					            }
					        });

					    }
				  
				  // 1: show the interstitial, 2: exit the app
				  protected Handler handler = new Handler() {
				        
					        // A code 1 that arrives before any interstitial has loaded is dropped
					        // without showing anything or retrying. Code 2 finishes the activity
					        // and then ends the whole process with System.exit(0). Any other code
					        // is ignored.
					        @Override
					        public void handleMessage(Message msg) {
					                if (msg.what == 1 && interstitial.isLoaded()) {
					                	interstitial.show();
					                } else if (msg.what == 2) {
					                        // Finish the activity
					                	
					                		System.out.println("DEG: FINISH!!!!");
					                		finish();
					                        System.exit(0);
					                }
					        }
					};
					
					/**
					 * super is not called, so Back never closes the activity directly. It only
					 * asks the game to clean up, and leaving the app is up to the game calling
					 * exitApp.
					 */
					@Override 
				    public void onBackPressed() { 
						
				         System.out.println("DEG: BACK!!!!!!!!!!!");
				         game.cleanUp();	                        
				       
				    } 
					@Override
					public void showAds() {
						// Posts message code 1 instead of touching the interstitial, because this
						// is called from game code.
						handler.sendEmptyMessage(1);
					}

					@Override
					public void exitApp() {
						 // Posts message code 2, so finish and exit run inside handleMessage.
						 handler.sendEmptyMessage(2);
						
					}
}
