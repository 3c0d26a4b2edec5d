/*
 * Draws one frame of the board game with libGDX: world sprites go under the world camera, then the
 * HUD controls go under the HUD camera, all in a single SpriteBatch pass. The world layers are
 * drawn back to front: background tiles, then the depth-sorted game objects, then explosion
 * overlays, then the fireplace, torch and foreground tiles. The depth sort uses `zBuffer`, which
 * maps integer render y values to objects. It is refilled from the `GameWorld` lists on every
 * `render()` call, walked from high y to low y, and cleared before the frame ends. Debug
 * rectangles for registered fixtures are drawn with a `ShapeRenderer` only after the batch has
 * ended.
 */
package com.galnoren.platform.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.galnoren.elements.gameworld.ArrowDrag;
import com.galnoren.elements.gameworld.ArrowTouch;
import com.galnoren.elements.gameworld.Bomb;
import com.galnoren.elements.gameworld.Bomb.BombState;
import com.galnoren.elements.gameworld.Bullet;
import com.galnoren.elements.gameworld.Bullet.BulletState;
import com.galnoren.elements.gameworld.Container;
import com.galnoren.elements.gameworld.Container.ContainerState;
import com.galnoren.elements.gameworld.Dice;
import com.galnoren.elements.gameworld.FakeMap;
import com.galnoren.elements.gameworld.Field;
import com.galnoren.elements.gameworld.Fireplace;
import com.galnoren.elements.gameworld.MessageBox;
import com.galnoren.elements.gameworld.Pirate;
import com.galnoren.elements.gameworld.Pirate.EffectState;
import com.galnoren.elements.gameworld.PiratesTeam;
import com.galnoren.elements.gameworld.Prison;
import com.galnoren.elements.gameworld.Shadow;
import com.galnoren.elements.gameworld.SleepingPill;
import com.galnoren.elements.gameworld.SoundIcon;
import com.galnoren.elements.gameworld.Stick;
import com.galnoren.elements.gameworld.Timer;
import com.galnoren.elements.gameworld.Torch;
import com.galnoren.helpers.Animation;
import com.galnoren.helpers.Cloud;
import com.galnoren.platform.ContentManager;
import com.galnoren.platform.ContentManager.TextureType;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.Settings;
import com.galnoren.platform.WorldPhisics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorldRenderer {
	
	/**
	 * Static, so every fixture registered through `registerFixture` is shared by all renderer
	 * instances. Entries are only ever appended and are drawn only when `debugMode` is on.
	 */
	private static List<MySimpleFixture> fixtures = new ArrayList<MySimpleFixture>();
	
	private ContentManager contentManager = new ContentManager();
	
	/**
	 * Off by default and toggled through `setDebugMode`. When on, `render()` outlines every
	 * registered fixture after the sprite batch ends.
	 */
	boolean debugMode = false;
	
	/**
	 * Keys are render y values and each key holds at most one object. The `add...ToZBuffer`
	 * methods move an object to the next free higher key on a clash, and `drawZBuffer` reads keys
	 * from 1098 down to 0.
	 */
	Map<Integer, Object> zBuffer = new HashMap<Integer, Object>();
	Map<Integer, Object> zBufferOnTop = new HashMap<Integer, Object>();
	
	private Box2DDebugRenderer b2dr = new Box2DDebugRenderer();

	private Camera cam;
	private CameraHud hudCam;
	private GameWorld world;
	private WorldPhisics worldPhysics;
	private SpriteBatch spriteBatch;
	private ShapeRenderer shapeRenderer;
	
	/**
	 * The batch and shape renderer are built here and kept for the renderer's lifetime. The
	 * content manager passed in replaces the one created by the field initializer.
	 */
	public WorldRenderer(Camera cam, CameraHud hudCam, GameWorld world, WorldPhisics worldPhysics, ContentManager contentManager){
		this.cam = cam;
		this.hudCam = hudCam;
		this.world = world;
		this.worldPhysics = worldPhysics;
		this.contentManager = contentManager;
		spriteBatch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
	}
	
	public void render(){
		// Only the colour buffer is cleared each frame, and the background tiles drawn next cover
		// the whole 1470 by 1098 world area.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		spriteBatch.setProjectionMatrix(cam.combined);
		spriteBatch.begin();
		
		drawBackground();
		
		// The order of these calls decides ties. An object added earlier keeps its own y, and a
		// later object with the same y moves to a higher key. A higher key is drawn first, so the
		// later object ends up behind the earlier one.
		addMapsToZBuffer();
		addFakeMapsToZBuffer();
		addPiratesToZBuffer();
		addSleepingPillsToZBuffer();
		addBombsToZBuffer();
		addContainersToZBuffer();
		addBulletToZBuffer();
		
		drawZBuffer();
		// This runs after the depth-sorted pass so explosion frames cover every other object,
		// whatever their y. It also has to run before the clear below because it reads the same
		// `zBuffer`.
		drawAllExplosions();
		// Clearing here stops objects from the previous frame from taking slots that this frame's
		// objects need.
		zBuffer.clear();
		
		drawFire();
		
		// The foreground tiles come after all objects and fire, so they cover anything drawn in
		// the lower two tile rows.
		drawForeground();
		
		// The projection changes while the batch is still drawing. libGDX flushes the sprites
		// queued under the world camera first, and all later draws use HUD coordinates.
		spriteBatch.setProjectionMatrix(hudCam.combined);
		drawMessageBox();
		drawStick();
		drawDice();
		drawArrows();
		drawTimer();
		drawSoundIcon();
		
		spriteBatch.end();
		
		// The outlines need their own ShapeRenderer pass, so they are drawn only after the
		// SpriteBatch has ended.
		if(debugMode){
			drawFixtures(shapeRenderer);
		}
	}

	private void addContainersToZBuffer() {
		for(int i = 0; i < world.getContainers().size(); i ++){
			Container container = world.getContainers().get(i);
			// Slot search: if y 300 is already held by a map or pirate, the container goes to 301.
			// If 301 is also taken, it goes to 302, and so on.
			int yi = container.getYRender();
			while(zBuffer.get(yi) != null){
				yi ++;
			}
			zBuffer.put(yi, container);
		}
	}

	private void drawFire() {
		// The fireplace and the torch both take their frames from the FIREPLACE sheet, each
		// indexed by its own idle animation. Both are drawn at fixed static positions, so they are
		// not depth sorted.
		Fireplace fireplace = world.getFireplace();
		spriteBatch.draw(contentManager.getFrame(TextureType.FIREPLACE, fireplace.getIdleAnimation().getCurrentFrame()), 
				Fireplace.x, 
				Fireplace.y, 
				Fireplace.width, 
				Fireplace.height);
		
		Torch torch = world.getTorch();
		spriteBatch.draw(contentManager.getFrame(TextureType.FIREPLACE, torch.getIdleAnimation().getCurrentFrame()), 
				Torch.x, 
				Torch.y, 
				Torch.width, 
				Torch.height);
	}

	private void drawDice() {
		Dice dice = world.getDice();
		// The animated roll frames are shown while the roll animation plays. After that, a still
		// face from the DICERESULT sheet is shown instead.
		if(dice.getRollAnimation().isPlaying()){
			spriteBatch.draw(contentManager.getFrame(TextureType.DICE, 
					dice.getRollAnimation().getCurrentFrame()), 
					dice.getXRender(), 
					dice.getYRender(), 
					dice.getWidth(), 
					dice.getHeight());
		}else{
			// The roll result counts from one and the frame index counts from zero, so a result of
			// 4 selects frame 3.
			spriteBatch.draw(contentManager.getFrame(TextureType.DICERESULT, dice.getRollResult() - 1), 
					dice.getXRender(), 
					dice.getYRender(), 
					dice.getWidth(), 
					dice.getHeight());
		}
	}

	private void drawArrows() {
		// Each arrow is drawn only while it is flagged visible, and always at its class's fixed
		// position and size.
		if(world.getArrowDrag().isVisible()){
			ArrowDrag arrowDrag = world.getArrowDrag();
			spriteBatch.draw(contentManager.getFrame(TextureType.ARROWDRAG, arrowDrag.getIdleAnimation().getCurrentFrame()), 
					ArrowDrag.x, 
					ArrowDrag.y, 
					ArrowDrag.width, 
					ArrowDrag.height);
		}
		if(world.getArrowTouch().isVisible()){
			ArrowTouch arrowTouch = world.getArrowTouch();
			spriteBatch.draw(contentManager.getFrame(TextureType.ARROWTOUCH, arrowTouch.getIdleAnimation().getCurrentFrame()), 
					ArrowTouch.x, 
					ArrowTouch.y, 
					ArrowTouch.width, 
					ArrowTouch.height);
		}
	}

	//vykresluje od nejvyssiho y, aby blizsi objekty prekryly vzdalenejsi
	private void drawZBuffer() {
		// The range starts at 1098, the top edge of the background (732 + 366), and runs down to
		// 0. An object whose key lands outside this range is not drawn. Drawing from the highest y
		// down paints objects nearer the bottom of the screen last, so they cover those further
		// up.
		for(int yi = 1098; yi >= 0; yi --){
			if(zBuffer.get(yi) != null){
				Object o = zBuffer.get(yi);
				// The object's runtime type decides which draw method runs. An object matching
				// none of these types takes its slot but is skipped.
				if(o instanceof Pirate){
					drawPirate((Pirate)o);
				}else if(o instanceof FakeMap){
					drawFakeMap((FakeMap)o);
				}else if(o instanceof com.galnoren.elements.gameworld.Map){
					drawMap((com.galnoren.elements.gameworld.Map)o);
				}else if(o instanceof SleepingPill){
					drawSleepingPill((SleepingPill)o);
				}else if(o instanceof Bomb){
					drawBomb((Bomb)o);
				}else if(o instanceof Container){
					drawContainer((Container)o);
				}else if(o instanceof Bullet){
					drawBullet((Bullet)o);
				}
			}
			
		}
	}
	
	private void drawAllExplosions(){
		// This walks the same key range as `drawZBuffer` but draws only explosion frames. It
		// repeats explosions already drawn in their own depth slot so that they end up on top of
		// every other object.
		for(int yi = 1098; yi >= 0; yi --){
			if(zBuffer.get(yi) != null){
				Object o = zBuffer.get(yi);
				if(o instanceof Bomb){
					Bomb bomb = (Bomb)o;
					// Any bomb state other than IDLE counts as exploding here, which matches the
					// test in `drawBomb`. Containers and bullets need exactly the EXPLODE state.
					if(!bomb.getState().equals(BombState.IDLE)){
						spriteBatch.draw(contentManager.getFrame(TextureType.EXPLOSION, bomb.getExplosionEffect().getCurrentFrame()), 
								bomb.getExplosionEffect().getXRender(),
								bomb.getExplosionEffect().getYRender(),
								bomb.getExplosionEffect().width,
								bomb.getExplosionEffect().height);
					}
				}else if(o instanceof Container){
					Container container = (Container)o;
					if(container.getState().equals(ContainerState.EXPLODE)){
						spriteBatch.draw(contentManager.getFrame(TextureType.EXPLOSION, container.getExplosionEffect().getCurrentFrame()), 
								container.getExplosionEffect().getXRender(),
								container.getExplosionEffect().getYRender(),
								container.getExplosionEffect().width,
								container.getExplosionEffect().height);
					}
				}else if(o instanceof Bullet){
					Bullet bullet = (Bullet)o;
					if(bullet.getState().equals(BulletState.EXPLODE)){
						spriteBatch.draw(contentManager.getFrame(TextureType.EXPLOSION, bullet.getExplosionEffect().getCurrentFrame()), 
								bullet.getExplosionEffect().getXRender(),
								bullet.getExplosionEffect().getYRender(),
								bullet.getExplosionEffect().width,
								bullet.getExplosionEffect().height);
					}
				}
			}
		}
	}
	
	private void drawMessageBox(){
		// All boxes are MessageBox.width x MessageBox.height and centred on the HUD viewport.
		if(world.getMessageBox().isVisible()){
			// Each message type selects one full-box texture, and all of them use the same centred
			// rectangle.
			switch(world.getMessageBox().getMessageBoxType()){
			case ROLL1: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXROLLP1),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case ROLL2: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXROLLP2),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case ROLL3: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXROLLP3),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case ROLL4: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXROLLP4),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case WINNER1: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXWINP1),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case WINNER2: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXWINP2),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case WINNER3: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXWINP3),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case WINNER4: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXWINP4),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case PRISON: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXPRISON),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case SLEEPINGPILL: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXSLEEPINGPILL),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case TORNADO: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXTORNADO),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case BOMB: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXBOMB),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case GUN: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXGUN),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case TELEPORT: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXTELEPORT),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case HAND: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXHAND),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			case SWAP: spriteBatch.draw(contentManager.getTexture(TextureType.MESSAGEBOXSWAP),
					hudCam.viewportWidth / 2 - MessageBox.width / 2,
					hudCam.viewportHeight / 2 - MessageBox.height / 2,
					MessageBox.width,
					MessageBox.height);
				break;
			// Types without a case here draw nothing, even though the box is visible.
			default:
				break;
			}
		}
	}
	
	private void drawStick(){
		// The stick texture is drawn at the stick's current render position with its fixed class
		// size.
		spriteBatch.draw(contentManager.getTexture(TextureType.STICK),
				world.getStick().getXRender(),
				world.getStick().getYRender(),
				Stick.width,
				Stick.height);
	}
	
	private void drawTimer(){
		TextureType type;
		// Any timer state other than ON shows the OFF texture, so an unknown state still produces
		// an image.
		switch(world.getTimer().getState()){
		case ON: type = TextureType.TIMERON; break;
		case OFF: type = TextureType.TIMEROFF; break;
		default: type = TextureType.TIMEROFF; break;
		}
		spriteBatch.draw(contentManager.getTexture(type), 
				world.getTimer().getXRender(),
				world.getTimer().getYRender(),
				Timer.width,
				Timer.height);
	}
	
	private void drawSoundIcon(){
		TextureType type;
		// The icon follows the global `Settings` singleton, not any state stored in the world.
		if(Settings.getInstance().isPlaySound()){
			type = TextureType.SOUNDICONON;
		}else{
			type = TextureType.SOUNDICONOFF;
		}
		spriteBatch.draw(contentManager.getTexture(type), 
				world.getSoundIcon().getXRender(),
				world.getSoundIcon().getYRender(),
				SoundIcon.width,
				SoundIcon.height);
	}
	
	private void drawContainer(Container container){
		// DROP, PICKED and EXPLODE draw animation frames positioned by their effect objects. Only
		// IDLE draws the static texture at the container's own position and size. Any other state
		// draws nothing.
		switch(container.getState()){
		case DROP:
			spriteBatch.draw(contentManager.getFrame(TextureType.CONTAINERDROP, container.getDropEffect().getCurrentFrame()), 
					container.getDropEffect().getXRender(), 
					container.getDropEffect().getYRender(), 
					container.getDropEffect().width, 
					container.getDropEffect().height);
			break;
		case IDLE:
			spriteBatch.draw(contentManager.getTexture(TextureType.CONTAINER), 
					container.getXRender(), 
					container.getYRender(), 
					container.getWidth(), 
					container.getHeight());
			break;
		case PICKED:	
			spriteBatch.draw(contentManager.getFrame(TextureType.CONTAINERPICK, container.getPickEffect().getCurrentFrame()), 
					container.getPickEffect().getXRender(), 
					container.getPickEffect().getYRender(), 
					container.getPickEffect().width, 
					container.getPickEffect().height);
			break;
		case EXPLODE:
			spriteBatch.draw(contentManager.getFrame(TextureType.EXPLOSION, container.getExplosionEffect().getCurrentFrame()), 
					container.getExplosionEffect().getXRender(), 
					container.getExplosionEffect().getYRender(), 
					container.getExplosionEffect().width, 
					container.getExplosionEffect().height);
			break;
		default:
			break;
		}
	}
	
	private void drawBox2DWorld(){
		// Each Box2D world is drawn with its matching camera: the game world uses `cam` and the
		// HUD world uses `hudCam`. The colour buffer is cleared first, so only the debug shapes
		// stay visible.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		b2dr.render(WorldPhisics.getBox2DWorld(), cam.combined);
		b2dr.render(WorldPhisics.getBox2DWorldHud(), hudCam.combined);
	}
	
	public void setSize(int w, int h){

	}
	
	private void drawBackground(){
		// The background is a 3 by 3 grid of 490 by 366 tiles covering 1470 by 1098. In each
		// texture name the first digit is the column (x = 0, 490, 980) and the second digit is the
		// row counted from the top (y = 732, 366, 0).
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND11), 0.0f, 732.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND12), 0.0f, 366.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND13), 0.0f, 0.0f, 490.0f, 366.0f);
		
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND21), 490.0f, 732.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND22), 490.0f, 366.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND23), 490.0f, 0.0f, 490.0f, 366.0f);
		
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND31), 980.0f, 732.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND32), 980.0f, 366.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.BACKGROUND33), 980.0f, 0.0f, 490.0f, 366.0f);
	}
	
	private void drawForeground(){
		// Only the middle and bottom rows have foreground tiles. Nothing covers the top row (y 732
		// and above).
		spriteBatch.draw(contentManager.getTexture(TextureType.FOREGROUND12), 0.0f, 366.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.FOREGROUND13), 0.0f, 0.0f, 490.0f, 366.0f);
		
		spriteBatch.draw(contentManager.getTexture(TextureType.FOREGROUND22), 490.0f, 366.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.FOREGROUND23), 490.0f, 0.0f, 490.0f, 366.0f);
		
		spriteBatch.draw(contentManager.getTexture(TextureType.FOREGROUND32), 980.0f, 366.0f, 490.0f, 366.0f);
		spriteBatch.draw(contentManager.getTexture(TextureType.FOREGROUND33), 980.0f, 0.0f, 490.0f, 366.0f);
	}
	
	private void addPiratesToZBuffer(){
		for(int i = 0; i < world.getTeamsCount(); i ++){
			// Exactly four pirates are read from every team, so each team must supply indices 0 to
			// 3 from `getPirate`.
			for(int j = 0; j < 4; j ++){
				PiratesTeam pirateTeam = world.getTeams().get(i);
				Pirate pirate = pirateTeam.getPirate(j);
				int yi = pirate.getYRender();
				while(zBuffer.get(yi) != null){
					yi ++;
				}
				zBuffer.put(yi, pirate);
			}
		}
	}
	
	private void addMapsToZBuffer(){
		// Maps are inserted first, so on a y clash a map keeps its exact slot and the objects
		// added later are moved above it.
		for(int i = 0; i < world.getMaps().size(); i ++){
			com.galnoren.elements.gameworld.Map map = world.getMaps().get(i);
			int yi = map.getYRender();
			while(zBuffer.get(yi) != null){
				yi ++;
			}
			zBuffer.put(yi, map);
		}
	}
	
	private void addSleepingPillsToZBuffer(){
		// Each sleeping pill takes a slot, whatever its state. `drawSleepingPill` then chooses
		// between the drop animation and the static texture.
		for(int i = 0; i < world.getSleepingPills().size(); i ++){
			SleepingPill pill = world.getSleepingPills().get(i);
			int yi = pill.getYRender();
			while(zBuffer.get(yi) != null){
				yi ++;
			}
			zBuffer.put(yi, pill);
		}
	}
	
	private void addBombsToZBuffer(){
		for(int i = 0; i < world.getBombs().size(); i ++){
			Bomb bomb = world.getBombs().get(i);
			int yi = bomb.getYRender();
			// Both branches run the same slot search, so a bomb gets a slot whether or not it is
			// exploding.
			if(bomb.getState().equals(BombState.EXPLODE)){
				while(zBuffer.get(yi) != null){
					yi ++;
				}
				zBuffer.put(yi, bomb);
			}else{
				while(zBuffer.get(yi) != null){
					yi ++;
				}
				zBuffer.put(yi, bomb);
			}
		}
	}
	
	private void addBulletToZBuffer(){
		// Exactly one bullet always takes a slot, even when it is not exploding. In that case
		// `drawBullet` draws nothing, but the slot still pushes any later object with the same y
		// one key up.
		Bullet bullet = world.getBullet();
		int yi = bullet.getYRender();
		if(bullet.getState().equals(BulletState.EXPLODE)){
			while(zBuffer.get(yi) != null){
				yi ++;
			}
			zBuffer.put(yi, bullet);
		}else{
			while(zBuffer.get(yi) != null){
				yi ++;
			}
			zBuffer.put(yi, bullet);
		}
	}
	
	private void addFakeMapsToZBuffer(){
		// Fake maps are added right after the real maps, so they win a y tie against every other
		// object type.
		for(int i = 0; i < world.getFakeMaps().size(); i ++){
			FakeMap fakeMap = world.getFakeMaps().get(i);
			int yi = fakeMap.getYRender();
			while(zBuffer.get(yi) != null){
				yi ++;
			}
			zBuffer.put(yi, fakeMap);
		}
	}
	
	//rendruje mapy
	private void drawMap(com.galnoren.elements.gameworld.Map map)
	{
		// The map is drawn at its own render position and size using the shared MAP texture.
		Texture texture = contentManager.getTexture(TextureType.MAP);
		spriteBatch.draw(texture, map.getXRender(), map.getYRender(), map.getWidth(), map.getHeight());
	}
	
	private void drawFakeMap(FakeMap map){
		Texture texture = contentManager.getTexture(TextureType.FAKEMAP);
		spriteBatch.draw(texture, map.getXRender(), map.getYRender(), map.getWidth(), map.getHeight());
	}
	
	private void drawEffect(Pirate pirate){
		// The poof effect's values act as the defaults. Any effect state without its own case
		// below is therefore drawn with the poof animation.
		boolean isEffect = true;
		TextureType textureName = TextureType.POOF;
		int width = pirate.getPoofEffect().width, height = pirate.getPoofEffect().height, x = pirate.getPoofEffect().getXRender(), y = pirate.getPoofEffect().getYRender(); 
		int currentIndex = pirate.getPoofEffect().getCurrentFrame();
		switch(pirate.getEffectState()){
		case POOF: 
			textureName = TextureType.POOF;
			width = pirate.getPoofEffect().width;
			height = pirate.getPoofEffect().height;
			x = pirate.getPoofEffect().getXRender();
			y = pirate.getPoofEffect().getYRender();
			currentIndex = pirate.getPoofEffect().getCurrentFrame(); 
			break;
		// The swap effect reuses the TELEPORT frames but takes its position, size and frame from
		// its own effect object.
		case SWAP:
			textureName = TextureType.TELEPORT;
			width = pirate.getSwapEffect().width;
			height = pirate.getSwapEffect().height;
			x = pirate.getSwapEffect().getXRender();
			y = pirate.getSwapEffect().getYRender();
			currentIndex = pirate.getSwapEffect().getCurrentFrame();
			break; 
		case TELEPORT: 
			textureName = TextureType.TELEPORT;
			width = pirate.getTeleportEffect().width;
			height = pirate.getTeleportEffect().height;
			x = pirate.getTeleportEffect().getXRender();
			y = pirate.getTeleportEffect().getYRender();
			currentIndex = pirate.getTeleportEffect().getCurrentFrame();
			break;
		// Prison is shown by the bars that `drawPirate` draws around the pirate, so no effect
		// frame is drawn here.
		case PRISON: isEffect = false; break;
		case TORNADO: 
			textureName = TextureType.TORNADO;
			width = pirate.getTornadoEffect().width;
			height = pirate.getTornadoEffect().height;
			x = pirate.getTornadoEffect().getXRender();
			y = pirate.getTornadoEffect().getYRender();
			currentIndex = pirate.getTornadoEffect().getCurrentFrame();
			break;
		case EXPLOSION: 
			textureName = TextureType.EXPLOSION;
			width = pirate.getExplosionEffect().width;
			height = pirate.getExplosionEffect().height;
			x = pirate.getExplosionEffect().getXRender();
			y = pirate.getExplosionEffect().getYRender();
			currentIndex = pirate.getExplosionEffect().getCurrentFrame();
			break; 
		default: break;
		}
		if(isEffect){
			spriteBatch.draw(contentManager.getFrame(textureName, currentIndex), x, y, width, height);
		}
	}
	
	//rendruje piraty
	private void drawPirate(Pirate pirate)
	{
		// A pirate in state NONE has no body, shadow, prison or cloud drawn, but the effect check
		// at the end still runs. This lets an effect animation play with no pirate visible.
		if(!pirate.getState().equals(Pirate.State.NONE)){
			// The prison's bottom part is drawn before the shadow and the body, and the top part
			// is drawn after them. This makes the pirate appear to stand inside the prison.
			if(pirate.getEffectState().equals(EffectState.PRISON)){	
				drawPrisonBottom(pirate);
			}
			
			drawShadow(pirate);

			// The texture name is built from three letters: team, facing side and state. For
			// example, team 2 walking right gives "T" + "R" + "R", and that name goes to
			// `getEnumForString`.
			String pirateTextureName = "";
			//pirat
			switch(pirate.getTeam().getTeamNumber()){
			case 1: pirateTextureName = "P"; break;
			case 2: pirateTextureName = "T"; break;
			case 3: pirateTextureName = "C"; break;
			case 4: pirateTextureName = "Z"; break;
			}
			
			Field.WalkSide walkSide;
			// Walking backward uses the field's backward side, and an exploding pirate gets its
			// side from the world by field number. Otherwise the field's side is chosen by whether
			// the field is the team's finish field.
			if(pirate.getState().equals(Pirate.State.WALKBACKWARD)){
				walkSide = pirate.getActualField().getWalkSideBackward();
			}else if(pirate.getState().equals(Pirate.State.EXPLODE)){
				walkSide = world.getWalkSideForExplodedPirate(pirate.getActualField().getFieldNumber());
			}else{
				walkSide = pirate.getActualField().getWalkSide(pirate.getTeam().getFinishFieldNumber() == pirate.getActualField().getFieldNumber());
			}
			
			//strana
			switch(walkSide){
			case LEFT: pirateTextureName += "L"; break;
			case RIGHT: pirateTextureName += "R"; break;
			case DOWN: pirateTextureName += "D"; break;
			case UP: pirateTextureName += "U"; break;
			}

			boolean isAnimation = false;
			Animation animation = null;
			
			//stav/animace
			switch(pirate.getState()){
			case IDLE: pirateTextureName += "I"; break;
			case WALK: isAnimation = true; animation = pirate.getWalkAnimation(); pirateTextureName += "R";break;
			case WALKBACKWARD: isAnimation = true; animation = pirate.getWalkAnimationBackward(); pirateTextureName += "R";break;
			case JUMP: isAnimation = true; animation = pirate.getJumpAnimation(); pirateTextureName += "J";break;
			case SLEEP: pirateTextureName += "S"; break;
			case EXPLODE: pirateTextureName += "E"; break;
			default: break; 
			} 
			
			// Still poses pass the texture itself, while animated poses pass the current frame
			// index of the chosen animation.
			if(!isAnimation){
				spriteBatch.draw(contentManager.getTexture(TextureType.getEnumForString(pirateTextureName)), pirate.getXRender(), pirate.getYRender(), Pirate.WIDTH, Pirate.HEIGHT);
			}else{
				spriteBatch.draw(contentManager.getFrame(TextureType.getEnumForString(pirateTextureName), animation.getCurrentFrame()), pirate.getXRender(), pirate.getYRender(), Pirate.WIDTH, Pirate.HEIGHT);
			}
			
			if(pirate.getEffectState().equals(EffectState.PRISON)){	
				drawPrisonTop(pirate);
			}
			
			// The cloud is drawn after the body and the prison top, so it stays in front of both.
			if(pirate.isCloud()){
				drawCloud(pirate);
			}
		}
		
		// The effect is drawn last, so it covers the pirate's body, prison and cloud.
		if(!pirate.getEffectState().equals(EffectState.NONE)){
			drawEffect(pirate);
		}
	}
	
	private void drawPrisonBottom(Pirate pirate){
		Texture texture = contentManager.getTexture(TextureType.PRISONBOTTOM);
		// The `Prison` helpers take the pirate's render position and return where the bottom part
		// goes, so the bars move with the pirate.
		spriteBatch.draw(texture, 
				Prison.getXRenderBottom(pirate.getXRender()), 
				Prison.getYRenderBottom(pirate.getYRender()), 
				Prison.bottomWidth, 
				Prison.bottomHeight);
	}
	
	private void drawPrisonTop(Pirate pirate){
		Texture texture = contentManager.getTexture(TextureType.PRISONTOP);
		spriteBatch.draw(texture, 
				Prison.getXRenderTop(pirate.getXRender()), 
				Prison.getYRenderTop(pirate.getYRender()), 
				Prison.topWidth, 
				Prison.topHeight);
	}
	
	private void drawSleepingPill(SleepingPill pill){
		// A pill in DROP state shows its drop animation at the drop effect's position and size.
		// Every other state shows the static pill texture.
		if(pill.getState().equals(SleepingPill.State.DROP)){
			spriteBatch.draw(contentManager.getFrame(TextureType.PILLDROP, pill.getDropEffect().getCurrentFrame()), 
					pill.getDropEffect().getXRender(), 
					pill.getDropEffect().getYRender(), 
					pill.getDropEffect().width, 
					pill.getDropEffect().height);
		}else{
			Texture texture = contentManager.getTexture(TextureType.SLEEPINGPILL);
			spriteBatch.draw(texture, 
					pill.getXRender(), 
					pill.getYRender(), 
					pill.getWidth(), 
					pill.getHeight());
		}
	}
	
	private void drawBomb(Bomb bomb){
		// An IDLE bomb is a static texture. In any other state its explosion frame is drawn in its
		// depth slot, and `drawAllExplosions` draws it again on top.
		if(bomb.getState().equals(BombState.IDLE)){
			Texture texture = contentManager.getTexture(TextureType.BOMB);
			spriteBatch.draw(texture, 
					bomb.getXRender(), 
					bomb.getYRender(), 
					bomb.getWidth(), 
					bomb.getHeight());
		}else{
			spriteBatch.draw(contentManager.getFrame(TextureType.EXPLOSION, bomb.getExplosionEffect().getCurrentFrame()), 
					bomb.getExplosionEffect().getXRender(), 
					bomb.getExplosionEffect().getYRender(), 
					bomb.getExplosionEffect().width, 
					bomb.getExplosionEffect().height);
		}
	}
	
	private void drawBullet(Bullet bullet){
		// A bullet is drawn only as an explosion. In any other state it draws nothing.
		if(bullet.getState().equals(BulletState.EXPLODE)){
			spriteBatch.draw(contentManager.getFrame(TextureType.EXPLOSION, bullet.getExplosionEffect().getCurrentFrame()), 
					bullet.getExplosionEffect().getXRender(), 
					bullet.getExplosionEffect().getYRender(), 
					bullet.getExplosionEffect().width, 
					bullet.getExplosionEffect().height);
		}
	}
	
	private void drawShadow(Pirate pirate){
		Texture texture = contentManager.getTexture(TextureType.SHADOW);
		// The shadow sits at the pirate's render position plus the fixed `Shadow.shift` offset, so
		// it follows the pirate with no depth slot of its own.
		spriteBatch.draw(texture, pirate.getXRender() + Shadow.shift.x, pirate.getYRender() + Shadow.shift.y, Shadow.width, Shadow.height);
	}
	
	private void drawCloud(Pirate pirate){
		Texture texture = null;
		switch(pirate.getCloudType()){
		case STOP: texture = contentManager.getTexture(TextureType.CLOUDSTOP); break;
		case SKULL: texture = contentManager.getTexture(TextureType.CLOUDSKULL); break;
		case OK: texture = contentManager.getTexture(TextureType.CLOUDOK); break;
		case SLEEP: texture = contentManager.getTexture(TextureType.CLOUDSLEEP); break;
		case EXCLAMATION: texture = contentManager.getTexture(TextureType.CLOUDEXCLAMATION); break;
		default: break;
		}
		// The cloud is placed at the position of the cloud fixture's physics body, not relative to
		// the pirate's render position.
		spriteBatch.draw(texture, pirate.getFixtureCloud().getBody().getPosition().x, pirate.getFixtureCloud().getBody().getPosition().y, Cloud.getWidth(), Cloud.getHeight());
	}
	
	private void drawFixtures(ShapeRenderer shapeRenderer){
		
		// Every fixture outline is drawn under the HUD camera, whichever world its body belongs
		// to.
		shapeRenderer.setProjectionMatrix(hudCam.combined);
		
		for(int i = 0; i < fixtures.size(); i ++){
			shapeRenderer.begin(ShapeType.Line);
			// Each fixture becomes an axis-aligned rectangle centred on its body. With body x =
			// 100 and radiusX = 20, the rectangle spans x from 80 to 120, a width of 40.
			shapeRenderer.rect(fixtures.get(i).getBody().getPosition().x - fixtures.get(i).getRadiusX(), 
					fixtures.get(i).getBody().getPosition().y - fixtures.get(i).getRadiusY(),
					fixtures.get(i).getRadiusX() * 2,
					fixtures.get(i).getRadiusY() * 2);
			shapeRenderer.end();
		}
	}
	
	public static void registerFixture(MySimpleFixture simpleFixture){
		// Fixtures are never removed from this list, and adding the same fixture twice draws it
		// twice.
		fixtures.add(simpleFixture);
	}

	/**
	 * This takes effect on the next `render()` call, because the flag is read after the sprite
	 * batch ends.
	 */
	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/**
	 * This returns the content manager passed to the constructor, which every draw call here uses
	 * for textures and animation frames.
	 */
	public ContentManager getContentManager() {
		return contentManager;
	}
}
