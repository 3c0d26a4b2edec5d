/*
 * A team's game piece that stands on a field, keeps its center in x and y, mirrors that point onto
 * three physics bodies (main, cloud and feet), and carries a set of animations and effects. The
 * constructor places the center by offsetting the field's fixture center with feetCoordinates.
 * Callers change x or y and then call updateFixturePosition to move the bodies. They must call
 * updateAnimations with the frame delta for anything to play. State, effect state, cloud flag and
 * sleep rounds are plain fields that callers set and read.
 */
package com.galnoren.elements.gameworld;

import com.badlogic.gdx.math.Vector2;
import com.galnoren.helpers.Animation;
import com.galnoren.helpers.Effect;
import com.galnoren.helpers.EmptyAnimationHandler;
import com.galnoren.helpers.ExplosionMoveAnimation;
import com.galnoren.helpers.ExplosionMoveAnimationHandler;
import com.galnoren.helpers.ExplosionPirateEffect;
import com.galnoren.helpers.ExplosionPirateEffectHandler;
import com.galnoren.helpers.PoofEffect;
import com.galnoren.helpers.PoofEffectHandler;
import com.galnoren.helpers.SwapEffect;
import com.galnoren.helpers.SwapEffectHandler;
import com.galnoren.helpers.TeleportEffect;
import com.galnoren.helpers.TeleportEffectHandler;
import com.galnoren.helpers.TornadoEffect;
import com.galnoren.helpers.TornadoEffectHandler;
import com.galnoren.helpers.WalkAnimation;
import com.galnoren.helpers.WalkAnimationBackwardHandler;
import com.galnoren.helpers.WalkAnimationHandler;
import com.galnoren.platform.MySimpleFixture;
import com.galnoren.platform.WorldPhisics;

public class Pirate implements EffectOwner {
  
 
  public static final int HEIGHT = 98;
  public static final int WIDTH = 66;

  /**
   * Offset from the pirate's center to its feet, which the constructor subtracts from the field
   * center. A field at (400, 200) puts the center at (400, 236) and the feet back on (400, 200).
   */
  public static final Vector2 feetCoordinates = new Vector2(0, -36);

  
  public static enum Type {
    CAPTAIN, NORMAL,
  }

  public static enum State {
    IDLE, WALK,WALKBACKWARD, JUMP, SLEEP, EXPLODE, NONE
  }

  public enum EffectState {
    NONE, POOF,SWAP, TELEPORT, POWERUP, PRISON,TORNADO,EXPLOSION, 
  }

  public static enum CloudTypes {
    STOP, SKULL, OK, SLEEP, EXCLAMATION
  }

  /**
   * Offset of the cloud body above the center, used both when the bodies are created and in
   * updateFixturePosition.
   */
  private Vector2 cloudCoordinates = new Vector2(0, 18);

  private MySimpleFixture fixture;
  private MySimpleFixture fixtureCloud;
  private MySimpleFixture fixtureFeet;
  /**
   * Number of rounds the pirate stays asleep; it is only stored here and is read and written by
   * callers.
   */
  private int roundsSleep = 0;
  
  CloudTypes cloudType;
  State actualState = State.IDLE;
  EffectState actualEffectState = EffectState.NONE;
  boolean isCloud = false;
  int currentFrame = 0;

  Type pirateType;
  Field actualField;

  PiratesTeam team;

  public int x;
  public int y;

  Animation idleAnimation;
  Animation jumpAnimation;
  WalkAnimation walkAnimation;
  WalkAnimation walkAnimationBackward;
  ExplosionMoveAnimation explosionMoveAnimation;

  PoofEffect poofEffect;
  TeleportEffect teleportEffect;
  ExplosionPirateEffect explosionEffect;
  Effect swapEffect;
  Effect tornadoEffect;
  

  /**
   * 1 to 4 when the pirate is created by PiratesTeam.
   */
  int pirateNumber;

  

  public Pirate(Type pirateType, Field actualField,PiratesTeam team, String pirateName,int pirateNumber) {
    this.pirateType = pirateType;
    this.actualField = actualField;
    this.team=team;
    // This runs before x and y are computed below, so the three bodies are created while x and y
    // are still 0 and stay there until updateFixturePosition moves them.
    createSimpleFixtures(pirateName);

    x = (int) (actualField.getFixtureCenterCoordinates().x - feetCoordinates.x);
    y = (int) (actualField.getFixtureCenterCoordinates().y - feetCoordinates.y);


    idleAnimation = new Animation(new EmptyAnimationHandler(), Animation.AnimationType.CONSTANS);
    jumpAnimation = new Animation(new EmptyAnimationHandler(), Animation.AnimationType.CONSTANS);
    walkAnimation = new WalkAnimation(new WalkAnimationHandler(this), Animation.AnimationType.CONSTANS);
    walkAnimationBackward = new WalkAnimation(new WalkAnimationBackwardHandler(this), Animation.AnimationType.CONSTANS);
    explosionMoveAnimation = new ExplosionMoveAnimation(new ExplosionMoveAnimationHandler(this), Animation.AnimationType.CONSTANS);

    
    poofEffect=new PoofEffect(new PoofEffectHandler(this), Animation.AnimationType.ONE,this );
    teleportEffect = new TeleportEffect(new TeleportEffectHandler(), Animation.AnimationType.ONE,this);
    explosionEffect = new ExplosionPirateEffect(new ExplosionPirateEffectHandler(), Animation.AnimationType.ONE,this);
    swapEffect = new SwapEffect(new SwapEffectHandler(), Animation.AnimationType.ONE,this);
    tornadoEffect = new TornadoEffect(new TornadoEffectHandler(), Animation.AnimationType.ONE,this);

    this.pirateNumber=pirateNumber;
  }

  private void createSimpleFixtures(String pirateName) {
    this.fixture = new MySimpleFixture(WorldPhisics.getBox2DWorld(), (short) 1, pirateName, 17, 33,
        x, y);
    this.fixtureCloud = new MySimpleFixture(WorldPhisics.getBox2DWorld(), (short) 1, "cloud" + pirateName, 2, 2, x, y+ (int)cloudCoordinates.y);
    this.fixtureFeet = new MySimpleFixture(WorldPhisics.getBox2DWorld(), (short) 1, "feet" + pirateName, 2, 2, x, y+ (int)feetCoordinates.y);
  }

  public void updateActualField(Field field) {
    this.actualField = field;
  }

  public Field getActualField() {
    return actualField;
  }

  public PiratesTeam getTeam(){
    return team;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
  
  /**
   * Left edge of the sprite is the center minus half the width; for example, x = 400 gives 400 -
   * 33 = 367.
   */
  @Override
  public int getXRender(){
    return x-WIDTH/2;
  }
  
  /**
   * y minus half the height (98 / 2 = 49).
   */
  @Override
  public int getYRender(){
    return y-HEIGHT/2;
  }
  

  /**
   * Identity is the field object plus the team number, not pirateNumber, so two pirates of one
   * team on the same field compare equal. PiratesTeam.changeFocusedPirate relies on this through
   * indexOf.
   */
  @Override
  public boolean equals(Object obj) {
    if(obj instanceof Pirate){
      Pirate pir=(Pirate)obj;
      if(actualField==pir.actualField&&team.getTeamNumber()==pir.getTeam().getTeamNumber()){
        return true;
      }
    }
    return false;
  }
  
  /**
   * Agrees with equals through the team and field numbers; for example, team 2 on field 15 gives
   * 2015. Both values change with updateActualField, so a pirate held in a hash-based collection
   * must be removed before its field changes.
   */
  @Override
  public int hashCode() {
    return team.getTeamNumber() * 1000 + actualField.getFieldNumber();
  }

  /**
   * Moves all three bodies to the current x and y with zero rotation, keeping the cloud and feet
   * offsets; call it after changing x or y.
   */
  public void updateFixturePosition() {
    fixture.getBody().setTransform(x, y, 0);
    fixtureCloud.getBody().setTransform(x, y+ cloudCoordinates.y, 0);
    fixtureFeet.getBody().setTransform(x, y+ feetCoordinates.y, 0);
  }

  public void showCloud(boolean isCloud, CloudTypes cloudType) {
    this.isCloud = isCloud;
    this.cloudType = cloudType;

  }

  public State getState() {
    return actualState;
  }

  public void setState(State state) {
    this.actualState = state;
  }

  public void setEffectState(EffectState actualEffectState) {
    this.actualEffectState = actualEffectState;

  }

  public EffectState getEffectState() {
    return actualEffectState;
  }

  /**
   * Advances every animation and effect on each call, regardless of actualState or
   * actualEffectState.
   */
  public void updateAnimations(float delta) {
    walkAnimation.update(delta);
    walkAnimationBackward.update(delta);
    idleAnimation.update(delta);
    jumpAnimation.update(delta);
    poofEffect.update(delta);
    teleportEffect.update(delta);
    swapEffect.update(delta);
    tornadoEffect.update(delta);
    explosionMoveAnimation.update(delta);
    explosionEffect.update(delta);
  }

  public WalkAnimation getWalkAnimation() {
    return walkAnimation;
  }

  public Animation getJumpAnimation() {
    return jumpAnimation;
  }
  
  public ExplosionMoveAnimation getExplosionMoveAnimation(){
    return explosionMoveAnimation;
  }
  
  public WalkAnimation getWalkAnimationBackward() {
    return walkAnimationBackward;
  }
  
  public Effect getPoofEffect() {
    return poofEffect;
  }

  public Effect getTeleportEffect() {
    return teleportEffect;
  }

  public Effect getSwapEffect() {
    return swapEffect;
  }

  public ExplosionPirateEffect getExplosionEffect() {
    return explosionEffect;
  }

  public Effect getTornadoEffect(){
    return tornadoEffect;
  }
  
  public int getPirateNumber() {
    return pirateNumber;
  }

  public MySimpleFixture getFixtureCloud() {
    return fixtureCloud;
  }

  public CloudTypes getCloudType() {
    return cloudType;
  }

  public boolean isCloud() {
    return isCloud;
  }
  
  public int getRoundsSleep() {
    return roundsSleep;
  }

  public void setRoundsSleep(int roundsSleep) {
    this.roundsSleep = roundsSleep;
  }
  
  /**
   * Reads the name back from the main fixture's user data, cast to String.
   */
  public String getName(){
    return (String)fixture.getFixture().getUserData();
  }

  
}
