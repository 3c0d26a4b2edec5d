/*
 * Owns two static Box2D worlds without gravity, one for the game and one for the HUD, shared by
 * every instance. Construction and registerContactListener attach one contact listener to both
 * worlds and ask the World to sync fixture positions. updateWorld advances both worlds by the
 * frame delta, then syncs again.
 */
package com.galnoren.platform;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

/*
is responsible for update world - world box2d step
*/
public class WorldPhisics
{
	/**
	 * Static, so each new WorldPhisics rebinds the listener on these same two worlds instead of
	 * making new ones.
	 */
	private static com.badlogic.gdx.physics.box2d.World b2dWorld=new com.badlogic.gdx.physics.box2d.World(new Vector2(0,0),true);
	private static com.badlogic.gdx.physics.box2d.World b2dWorldHud=new com.badlogic.gdx.physics.box2d.World(new Vector2(0,0),true);
	private World world;
	int lastPosition=0;

    public WorldPhisics(World world, ContactListener contactListener){
   	 this.world = world;
   	 
   	 b2dWorld.setContactListener(contactListener);
   	 b2dWorldHud.setContactListener(contactListener);
   	 world.updateFixturesPositions();
   }
	
	public void registerContactListener(ContactListener contactListener ) {
		b2dWorld.setContactListener(contactListener);
		b2dWorldHud.setContactListener(contactListener);		 	 
        world.updateFixturesPositions();
    }
   
	
	public void updateWorld(float delta) {    	          	
    	// 6 velocity and 2 position iterations per step.
    	b2dWorld.step(delta, 6, 2);
    	b2dWorldHud.step(delta, 6, 2);
    	// A zero-time step reports the contacts that the step above found, in the same frame.
    	b2dWorld.step(0, 6, 2);
    	b2dWorldHud.step(0, 6, 2);
        world.updateFixturesPositions();
       }
   
	public static com.badlogic.gdx.physics.box2d.World getBox2DWorld() {
		return b2dWorld;
	}
    
	public static com.badlogic.gdx.physics.box2d.World getBox2DWorldHud() {
		return b2dWorldHud;
	}
}
