/*
 * A container sitting on a board field. It follows the field's center body and holds two Box2D
 * bodies: one sized to the container and a small bottom marker. It runs drop, pick and explosion
 * effects and records the content it carries. The constructor places it at the field center plus
 * bottomCoordinates and builds the bodies, and updateFixturePosition repeats that placement.
 * Contents come from two static weighted lists shared by all containers, filled by the first
 * constructor call.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.helpers.Animation;
import com.galnoren.helpers.ContainerDropEffect;
import com.galnoren.helpers.ContainerDropEffectHandler;
import com.galnoren.helpers.ContainerPickEffect;
import com.galnoren.helpers.ContainerPickEffectHandler;
import com.galnoren.helpers.Effect;
import com.galnoren.helpers.ExplosionEffect;
import com.galnoren.helpers.ExplosionEffectHandler;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.Util;
import com.galnoren.platform.WorldPhisics;

import java.util.ArrayList;
import java.util.List;

public class Container implements EffectOwner{
	public enum ContainerState{DROP, IDLE, PICKED, NONE, EXPLODE};
	public enum ContainerContent{MAP, FAKEMAP, SLEEPINGPILL, BOMB, GUN, HAND,
		TELEPORT, SWAP, PRISON, TORNADO};
	/**
	 * Static lists shared by every container. The enemy list holds every basic entry plus
	 * enemy-only ones.
	 */
	private static List<ContainerContent> basicContainerContents = new ArrayList<ContainerContent>();
	private static List<ContainerContent> withEnemyContainerContents = new ArrayList<ContainerContent>();
	/**
	 * Every new container starts in DROP.
	 */
	ContainerState state=ContainerState.DROP;

	private MySimpleFixture fixture;
	/**
	 * Offset from the field center. For a center at (100,200), the container sits at (98,240) and
	 * its bottom marker 40 further, at (98,280).
	 */
	public static final Vector2 bottomCoordinates=new Vector2(-2,40);
	private MySimpleFixture bottomFixture;
	
	int x;
	int y;
	int width;
	int height;
	
	Field field;
	ContainerDropEffect dropEffect;
	ContainerPickEffect pickEffect;
	Effect explosionEffect;
	
	ContainerContent containerContent;
	
	public Container(Field field) {
		fillContainerContentLists();
		width=90;
		height=106;
		x=(int)(field.getFixtureCenterCoordinates().x+bottomCoordinates.x);
		y=(int)(field.getFixtureCenterCoordinates().y+bottomCoordinates.y);
		this.field=field;
		dropEffect= new ContainerDropEffect(new ContainerDropEffectHandler(), Animation.AnimationType.ONE, this);
		pickEffect= new ContainerPickEffect(new ContainerPickEffectHandler(), Animation.AnimationType.ONE, this);
		explosionEffect= new ExplosionEffect(new ExplosionEffectHandler(), Animation.AnimationType.ONE, this);
		createSimpleFixtures("container");
	}
	// Duplicated entries weight the random pick
	private static void fillContainerContentLists(){
		// Stops later constructor calls from appending the entries again, which would change the
		// enemy list's weights.
		if(!basicContainerContents.isEmpty()){
			return;
		}
		basicContainerContents.add(ContainerContent.SLEEPINGPILL);
		basicContainerContents.add(ContainerContent.BOMB);
		basicContainerContents.add(ContainerContent.TELEPORT);
		basicContainerContents.add(ContainerContent.TELEPORT);
		basicContainerContents.add(ContainerContent.TORNADO);
		// Copied only after the basic entries are in, so the enemy list starts with the same 5
		// entries and reaches 12 after the 7 additions below.
		withEnemyContainerContents.addAll(basicContainerContents);
		withEnemyContainerContents.add(ContainerContent.PRISON);
		withEnemyContainerContents.add(ContainerContent.PRISON);
		withEnemyContainerContents.add(ContainerContent.GUN);
		withEnemyContainerContents.add(ContainerContent.GUN);
		withEnemyContainerContents.add(ContainerContent.HAND);
		withEnemyContainerContents.add(ContainerContent.SWAP);
		withEnemyContainerContents.add(ContainerContent.SWAP);
	}
	private void createSimpleFixtures(String containerName){
		// Half extents are width/2 and height/2, so the body is 90 by 106 around x,y.
		fixture = new MySimpleFixture(WorldPhisics.getBox2DWorld(), (short)1, containerName, width/2, height/2, x,y);
		// A 3-by-3 marker named with a "bottom" suffix, placed bottomCoordinates.y below the
		// container's center.
		bottomFixture = new MySimpleFixture(WorldPhisics.getBox2DWorld(), (short)1, containerName+"bottom", 3, 3, x,y+(int)bottomCoordinates.y);
	}
	/**
	 * Recomputes the position from the field's center body, so moving the field and then calling
	 * this moves the container with it.
	 */
	public void updateFixturePosition(){
		x=(int)(field.getFixtureCenterCoordinates().x+bottomCoordinates.x);
		y=(int)(field.getFixtureCenterCoordinates().y+bottomCoordinates.y);
		fixture.getBody().setTransform(x, y, 0);
		bottomFixture.getBody().setTransform(x, y+(int)bottomCoordinates.y, 0);
	}
	/**
	 * Picks an index into the 12-entry enemy list when an enemy is in play, otherwise into the
	 * 5-entry basic list. The result is only returned; callers store it with setContainerContent.
	 */
	public static ContainerContent getRandomContainerContent(boolean isEnemyInPlay){
		ContainerContent containerContent;
		int randomContainerContentNumber;
		if(isEnemyInPlay){
			randomContainerContentNumber = Util.getRandom(withEnemyContainerContents.size()-1,0);
			containerContent = withEnemyContainerContents.get(randomContainerContentNumber);
			
		}else{
			randomContainerContentNumber = Util.getRandom(basicContainerContents.size()-1,0);
			containerContent = basicContainerContents.get(randomContainerContentNumber);
			
		}
		return containerContent;
	}
	
	public ContainerState getState() {
		return state;
	}
	public void setState(ContainerState state) {
		this.state = state;
	}
	public ContainerDropEffect getDropEffect() {
		return dropEffect;
	}

	public ContainerPickEffect getPickEffect() {
		return pickEffect;
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public void updateAnimations(float delta){
		dropEffect.update(delta);
		pickEffect.update(delta);
		explosionEffect.update(delta);
	}
	public void setContainerContent(ContainerContent containerContent) {
		this.containerContent = containerContent;
	}
	public ContainerContent getContainerContent() {
		return containerContent;
	}
	public Field getField() {
		return field;
	}

	@Override
	public int getXRender() {
		// Left edge for drawing: x=98 with width 90 gives 53.
		return x-width/2;
	}

	@Override
	public int getYRender() {
		// Top edge for drawing: y=240 with height 106 gives 187.
		return y-height/2;
	}
	
	public Effect getExplosionEffect() {
		return explosionEffect;
	}

}
