/*
 * A pickable bullet with a NONE/EXPLODE state and a one-shot explosion effect owned by the bullet
 * itself, advanced through updateAnimations.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.helpers.Animation;
import com.galnoren.helpers.Effect;
import com.galnoren.helpers.ExplosionEffect;
import com.galnoren.helpers.ExplosionEffectHandler;

public class Bullet extends PickableItem implements EffectOwner{
	public enum BulletState {NONE, EXPLODE};
	private BulletState state=BulletState.NONE;
	Effect explosionEffect;
	public Bullet(Field field) {
		super(field);
		width=30;
		height=34;
		// Same size as the bomb, but with a different bottom offset.
		bottomCoordinates= new Vector2(-25,-5);
		explosionEffect= new ExplosionEffect(new ExplosionEffectHandler(), Animation.AnimationType.ONE, this);
		createSimpleFixtures("bullet");
	}

	public void updateAnimations(float delta){
		explosionEffect.update(delta);
	}

	
	public Effect getExplosionEffect() {
		return explosionEffect;
	}

	public BulletState getState() {
		return state;
	}

	public void setState(BulletState state) {
		this.state = state;
	}

}
