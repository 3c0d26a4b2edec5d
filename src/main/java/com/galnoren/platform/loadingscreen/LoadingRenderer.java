/*
 * Draws the loading screen each frame in one SpriteBatch pass. It clears the colour buffer and
 * draws the background at the origin through the world camera. It then draws the loading text, at
 * the position held by LoadingWorld, through the HUD camera. Textures come from the ContentManager
 * passed in, which getContentManager hands back to callers.
 */
package com.galnoren.platform.loadingscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.galnoren.elements.loading.LoadingBackground;
import com.galnoren.elements.loading.LoadingText;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadingRenderer {

	private static List<MySimpleFixture> fixtures = new ArrayList<MySimpleFixture>();
	
	/**
	 * Replaced by the constructor argument.
	 */
	private ContentManager contentManager=new ContentManager();
	
	boolean debugMode=true;
	
	Map<Integer,Object> zBuffer=new HashMap<Integer,Object>();
	Map<Integer,Object> zBufferOnTop=new HashMap<Integer,Object>();
	
	private Box2DDebugRenderer b2dr=new Box2DDebugRenderer();
	
	private LoadingCamera cam;
	private LoadingCamera hudCam;
	private LoadingWorld world;
	private WorldPhisics worldPhysics;
	
	private SpriteBatch spriteBatch;
	private ShapeRenderer shapeRenderer;
	
	public LoadingRenderer(LoadingCamera cam,
			LoadingCamera hudCam, LoadingWorld world,
			WorldPhisics worldPhysics, ContentManager contentManager) {
		super();
		this.cam = cam;
		this.hudCam = hudCam;
		this.world = world;
		this.worldPhysics = worldPhysics;
		this.contentManager=contentManager;
		
		// SpriteBatch and ShapeRenderer need a live GL context, so construct this renderer on the
		// render thread after startup.
		spriteBatch=new SpriteBatch();
		shapeRenderer=new ShapeRenderer();
	}
	
	public void render()
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.setProjectionMatrix(cam.combined);
		spriteBatch.begin();
		drawBackground();
		
		// Changing the matrix inside begin/end flushes the background already queued, so the
		// background keeps the world projection while the text uses the HUD one.
		spriteBatch.setProjectionMatrix(hudCam.combined);
		drawLoadingText();
		spriteBatch.end();
	}

	public void setSize(int w,int h)
	{
		
	}
	
	private void drawBackground()
	{				
		spriteBatch.draw(contentManager.getTexture(ContentManager.TextureType.LOADINGBACKGROUND),
				0,
				0,
				LoadingBackground.width, 
				LoadingBackground.height
		);
	}
	
	private void drawLoadingText()
	{
		spriteBatch.draw(contentManager.getTexture(ContentManager.TextureType.LOADINGTEXT), 
				world.getLoadingText().getX(),
				world.getLoadingText().getY(),
				LoadingText.width, 
				LoadingText.height

		);

	}

	public ContentManager getContentManager() {
		return contentManager;
	}
}
