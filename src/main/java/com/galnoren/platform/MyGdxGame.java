/*
 * Root libGDX game that creates the shared ContentManager when constructed and keeps the host
 * callback handler for screens to reach through getters. create shows the loading screen first,
 * then builds the menu and game screens, which are exposed through getters. cleanUp tears down in
 * order: unload textures, dispose both screens, ask the host to exit, then dispose the game
 * itself.
 */
package com.galnoren.platform;

import com.badlogic.gdx.Game;
import com.galnoren.platform.game.GameScreen;
import com.galnoren.platform.loadingscreen.LoadingScreen;
import com.galnoren.platform.mainmenu.MainmenuScreen;

public class MyGdxGame extends Game implements IGameRequestHandler {
	private ContentManager contentManager;
	GameScreen gameScreen;
	MainmenuScreen menuScreen;
	IActivityRequestHandler handler;
	public MyGdxGame(IActivityRequestHandler ioshandler){
		super();	
		System.out.println("DEG: start");
		contentManager=new ContentManager();
		handler=ioshandler;
	}
	 
		@Override
		public void create() {		
			// setScreen runs the loading screen's show before the next two lines, so getMenuScreen
			// and getGameScreen still return null during it.
			setScreen(new LoadingScreen(this));
			menuScreen=new MainmenuScreen(this);
			gameScreen =new GameScreen(this);
	}
	 
		@Override
	    public void render () {
			super.render();  
	    }



		public ContentManager getContentManager() {
			return this.contentManager;
		}
		public GameScreen getGameScreen() {
			return gameScreen;
		}
		public MainmenuScreen getMenuScreen() {
			return menuScreen;
		}
		public IActivityRequestHandler getHandler()
		{
			return handler;
		}

		@Override
		public void cleanUp() {
			System.out.println("DEG: BACK gdx!!!!!!!!!!!");
			contentManager.unloadTextures();   
			menuScreen.dispose();
			gameScreen.dispose();
			handler.exitApp();
			dispose();
		}
	}
