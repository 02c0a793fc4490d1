/*
 * Stand-in for the Leonids particle library (com.plattysoft.leonids), which can't be had here.
 * It keeps the called members only and draws no particles.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private float speedMin;
    private float speedMax;

    public ParticleSystem(Activity a, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = a;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableRedId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
    }
}
