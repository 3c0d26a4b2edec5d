/*
 * Callback that WorldPhisics invokes to sync fixture positions after steps and listener changes.
 */
package com.galnoren.platform;

public interface World {
    void updateFixturesPositions();
}
