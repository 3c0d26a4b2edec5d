package com.galnoren.platform.game.ai;

import com.galnoren.helpers.Animation;
import com.galnoren.helpers.AnimationHandler;

public class AIThreadHandler implements AnimationHandler{

	@Override
	public void handleOnUpdateAnimation(Animation animation) {
		// The first user-data entry must be the AI world, or this cast throws ClassCastException.
		AI ai = (AI) animation.getUserData().get(0);
		
		ai.doAIStuff();
	}

	@Override
	public void handleEndOfAnimation(Animation animation) {
		
	}
	
}
