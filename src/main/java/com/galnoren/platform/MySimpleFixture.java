package com.galnoren.platform;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.galnoren.platform.game.WorldRenderer;

/**
 * A box-shaped sensor of half-sizes radiusX by radiusY centred on (x, y). Touches are Box2D
 * contacts between these sensors, so the body is dynamic and never sleeps. The fixture's user
 * data is its name.
 */
public class MySimpleFixture {
	private Body body;
	private Fixture fixture;
	private int radiusX;
	private int radiusY;

	public MySimpleFixture(com.badlogic.gdx.physics.box2d.World box2dWorld, short group, String name,
			int radiusX, int radiusY, int x, int y) {
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(x, y);
		bodyDef.allowSleep = false;
		body = box2dWorld.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half-sizes, so the box is 2 * radiusX wide and 2 * radiusY high.
		shape.setAsBox(radiusX, radiusY);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.isSensor = true;
		// Box2D rule: fixtures sharing a positive group index always collide, and those sharing a
		// negative one never do.
		fixtureDef.filter.groupIndex = group;
		fixture = body.createFixture(fixtureDef);
		fixture.setUserData(name);
		// Box2D copies the shape into the fixture, so the shape can be disposed straight after
		// createFixture.
		shape.dispose();
		WorldRenderer.registerFixture(this);
	}

	public Body getBody() {
		return body;
	}

	public Fixture getFixture() {
		return fixture;
	}

	public int getRadiusX() {
		return radiusX;
	}

	public int getRadiusY() {
		return radiusY;
	}
}
