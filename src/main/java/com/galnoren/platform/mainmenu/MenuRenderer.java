/*
 * Draws the main menu each frame: it clears the colour buffer, draws the background through the
 * world camera, and in debug mode outlines each registered fixture. The background is the normal
 * menu image when world.isLoadData is true and the grayed one otherwise. The fixture list is
 * static, filled by registerFixture, and shared by all renderers.
 */
package com.galnoren.platform.mainmenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.galnoren.elements.menu.MenuBackground;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;
import com.galnoren.platform.loadingscreen.LoadingCamera;
import com.galnoren.platform.loadingscreen.LoadingCameraHud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuRenderer {

	/**
	 * Static, so registrations persist across renderer instances; only registerFixture changes it,
	 * and only by adding.
	 */
	private static List<MySimpleFixture> fixtures = new ArrayList<MySimpleFixture>();
	
	private ContentManager contentManager=new ContentManager();
	
	/**
	 * Off by default; setDebugMode turns on the fixture outlines.
	 */
	boolean debugMode=false;
	
	Map<Integer,Object> zBuffer=new HashMap<Integer,Object>();
	Map<Integer,Object> zBufferOnTop=new HashMap<Integer,Object>();
	
	private Box2DDebugRenderer b2dr=new Box2DDebugRenderer();
	
	private LoadingCamera cam;
	private LoadingCameraHud hudCam;
	private MenuWorld world;
	private WorldPhisics worldPhysics;
	
	private SpriteBatch spriteBatch;
	private ShapeRenderer shapeRenderer;
	
	public MenuRenderer(LoadingCamera cam,
			LoadingCameraHud hudCam, MenuWorld world,
			WorldPhisics worldPhysics, ContentManager contentManager) {
		super();
		this.cam = cam;
		this.hudCam = hudCam;
		this.world = world;
		this.worldPhysics = worldPhysics;
		this.contentManager=contentManager;
		
		// Needs a live GL context, so build this renderer on the render thread.
		spriteBatch=new SpriteBatch();
		shapeRenderer=new ShapeRenderer();
	}
	
	public void render()
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		spriteBatch.setProjectionMatrix(cam.combined);
		spriteBatch.begin();
		drawBackground();
		
		spriteBatch.setProjectionMatrix(hudCam.combined);
		
		spriteBatch.end();
		
		if(debugMode)
		{
			drawFixtures(shapeRenderer);
		}
	}
	
	private void drawBox2DWorld()
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		b2dr.render(WorldPhisics.getBox2DWorld(), cam.combined);
		b2dr.render(WorldPhisics.getBox2DWorldHud(),hudCam.combined);
	}

	public void setSize(int w,int h)
	{
		
	}
	
	private void drawBackground()
	{
		ContentManager.TextureType type;
		if(world.isLoadData())
			type=ContentManager.TextureType.MAINMENUBACKGROUND;
		else
			type=ContentManager.TextureType.MAINMENUBACKGROUNDGRAYED;
						
		spriteBatch.draw(contentManager.getTexture(type),
				0,
				0,
				MenuBackground.width, 
				MenuBackground.height
		);
	}

	private void drawFixtures(ShapeRenderer shapeRenderer) {
		shapeRenderer.setProjectionMatrix(cam.combined);
		for (int i=0;i< fixtures.size();i++)
		{
			
			// begin and end run once per fixture, giving one shape batch each.
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
				// The body position is the centre, so the corner is the centre minus the radius.
				// Example: a body at (100, 50) with radii 20 and 10 gives a 40 by 20 rectangle at
				// (80, 40).
				shapeRenderer.rect(fixtures.get(i).getBody().getPosition().x-fixtures.get(i).getRadiusX(),
						fixtures.get(i).getBody().getPosition().y-fixtures.get(i).getRadiusY(),
						fixtures.get(i).getRadiusX()*2,
						fixtures.get(i).getRadiusY()*2				);
			shapeRenderer.end();
		}
	}

	//SERVICE
	public static void registerFixture(MySimpleFixture fixture) {
		// Duplicates are kept, so a fixture registered twice is outlined twice.
		fixtures.add(fixture);
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}


	public ContentManager getContentManager() {
		return contentManager;
	}
}
