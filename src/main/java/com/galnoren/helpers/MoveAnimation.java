package com.galnoren.helpers;

import com.galnoren.platform.Util;

import java.util.List;

/**
 * Animacja zmiany pozycji obiektu na planszy.
 * 
 *
 */
public abstract class MoveAnimation extends Animation {

	/**
	 * Opcja x.
	 */
	protected int x;

	/**
	 * Opcja y.
	 */
	protected int y;

	/**
	 * Opcja xStep.
	 */
	protected float xStep;

	/**
	 * Opcja yStep.
	 */
	protected float yStep;

	/**
	 * Opcja xToMove.
	 */
	private float xToMove = 0;

	/**
	 * Opcja yToMove.
	 */
	private float yToMove = 0;

	/**
	 * Opcja targetX.
	 */
	private int targetX;

	/**
	 * Opcja targetY.
	 */
	private int targetY;

	/**
	 * Konstruktor.
	 * 
	 * @param animationHandler
	 * @param animationType
	 */
	public MoveAnimation(AnimationHandler animationHandler,
			AnimationType animationType) {
		super(animationHandler, animationType);
	}

	/**
	 * Metoda, ktora ustawia animacje.
	 * 
	 * @param framesCount
	 * @param sx
	 * @param sy
	 * @param targetx
	 * @param targety
	 * @param userData
	 */
	public void setUp(int framesCount, int sx, int sy, int targetx,
			int targety, List<Object> userData) {
		super.setUp(framesCount, userData);
		x = sx;
		y = sy;
		targetX = targetx;
		targetY = targety;
	}

	/**
	 * Metoda, ktora wylicza interwal czasowy i wylicza zgodnie z updateTime,
	 * odpala metode step.
	 * 
	 * @param updateTime
	 */
	@Override
	public void update(float updateTime) {
		if (play) {
			time += updateTime;

			// Runs several steps in one update when a long frame has built up time. It leaves the
			// loop early once step reports that the animation has ended.
			while (time >= delay) {
				if (step()) {
					break;
				}
			}
		}
	}

	/**
	 * Metoda, ktora zamienia float na int i obsluguje player'a przy zwyklym
	 * ruchu.
	 * 
	 * @return boolean - czy animacja juz sie zakonczyla
	 */
	private boolean step() {
		boolean ended = false;

		// Only one delay is used up per step; any remainder carries over to the next update.
		time -= delay;
		if (isFrameReleased) {
			isFrameReleased = false;
			currentFrame++;
		}
		// A NaN xToMove would never reach 1 and would block all horizontal movement, so it is
		// reset first.
		if (Util.isNaN(xToMove)) {
			xToMove = 0;
		}
		// Fractional steps build up and are applied in whole pixels. For example, with xStep 1.25,
		// four steps give x moves of 1, 1, 1, 2, and the remainder is left at 0.
		xToMove += xStep;
		if (Math.abs(xToMove) >= 1) {
			while (Math.abs(xToMove) >= 1) {
				if (xToMove > 0) {
					x += 1;
					xToMove -= 1;
				} else {
					x -= 1;
					xToMove += 1;
				}
			}

		}
		yToMove += yStep;
		if (Math.abs(yToMove) >= 1) {
			while (Math.abs(yToMove) >= 1) {
				if (yToMove > 0) {
					y += 1;
					yToMove -= 1;
				} else {
					y -= 1;
					yToMove += 1;
				}

			}

		}

		// Clamps any overshoot to the target. With a zero step there is no clamp, so that axis has
		// to start on its target or play never stops.
		if (xStep > 0 && x >= targetX || xStep < 0 && x <= targetX) {
			x = targetX;
		}
		if (yStep > 0 && y >= targetY || yStep < 0 && y <= targetY) {
			y = targetY;
		}

		if (x == targetX && y == targetY) {
			play = false;
		}

		// Frames wrap around, so the walking cycle repeats until the target is reached.
		if (currentFrame >= framesCount) {
			currentFrame = 0;
		}

		handler.handleOnUpdateAnimation(this);

		// The end handler is called after the update handler, so the final position is already
		// applied when the end handler runs.
		if (!play) {
			handler.handleEndOfAnimation(this);
			ended = true;
		}

		return ended;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
