/*
 * A pickable bomb with its own IDLE/EXPLODE state and a one-shot explosion effect. The bomb passes
 * itself as the effect's owner, so the effect can read its render position. updateAnimations
 * advances that effect.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.helpers.Animation;
import com.galnoren.helpers.Effect;
import com.galnoren.helpers.ExplosionEffect;
import com.galnoren.helpers.ExplosionEffectHandler;

public class Bomb extends PickableItem implements EffectOwner{
	public enum BombState {IDLE, EXPLODE};
	private BombState state=BombState.IDLE;
	Effect explosionEffect;
	public Bomb(Field field) {
		super(field);
		width=30;
		height=34;
		bottomCoordinates= new Vector2(-4,12);
		explosionEffect= new ExplosionEffect(new ExplosionEffectHandler(), Animation.AnimationType.ONE, this);
		createSimpleFixtures("bomb");
	}
	public BombState getState() {
		return state;
	}
	public void setState(BombState state) {
		this.state = state;
	}

	public void updateAnimations(float delta){
		explosionEffect.update(delta);
	}

	
	public Effect getExplosionEffect() {
		return explosionEffect;
	}

	

}
