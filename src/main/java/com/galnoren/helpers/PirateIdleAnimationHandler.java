package com.galnoren.helpers;

/**
 * Obsluga animacji bezczynnego pirata. Nie reaguje na zadne zdarzenia.
 * 
 *
 */
public class PirateIdleAnimationHandler implements AnimationHandler {

	/**
	 * Deliberately does nothing; an idle animation has no completion or update work.
	 */
	public void handleEndOfAnimation(Animation animation) {
	}

	public void handleOnUpdateAnimation(Animation animation) {
	}
}
