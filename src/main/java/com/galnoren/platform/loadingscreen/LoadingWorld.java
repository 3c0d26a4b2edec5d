/*
 * Holds the loading screen's state: one LoadingText whose position the renderer reads each frame,
 * plus camera and game references. The update methods are empty, and the content manager arrives
 * after construction through setContentManager.
 */
package com.galnoren.platform.loadingscreen;

import com.galnoren.elements.loading.LoadingText;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.MyGdxGame;
import com.galnoren.platform.World;

public class LoadingWorld implements World{

	//ELEMENTS
	ContentManager contentManager;
	LoadingText loadingText=new LoadingText();
	
	//REFERENCES
	protected LoadingCamera cam;
	MyGdxGame root;
	
	public LoadingWorld(LoadingCamera cam, MyGdxGame root)
	{
		this.cam=cam;
		this.root=root;
	}
	
	public void updateAnimations(float delta) {
		
		
	}

	public void setContentManager(ContentManager contentManager)
	{
		this.contentManager=contentManager;
	}

	@Override
	public void updateFixturesPositions() {
	}

	public LoadingText getLoadingText() {
		return loadingText;
	}
}
