package com.galnoren.platform.game.ai;

import com.galnoren.helpers.Animation;
import com.galnoren.helpers.AnimationHandler;
import com.galnoren.platform.game.GameWorld;

public class AIThreadHandler implements AnimationHandler{

	@Override
	public void handleOnUpdateAnimation(Animation animation) {
		// The first user-data entry must be the GameWorld, and it must also implement AI, or this
		// cast throws ClassCastException.
		GameWorld world = (GameWorld) animation.getUserData().get(0);
		AI ai = (AI) world;
		
		ai.doAIStuff();
	}

	@Override
	public void handleEndOfAnimation(Animation animation) {
		
	}
	
}
