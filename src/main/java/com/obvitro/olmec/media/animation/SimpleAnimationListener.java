package com.obvitro.olmec.media.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callbacks do nothing; subclasses override the ones they need.
 */
public abstract class SimpleAnimationListener extends AnimatorListenerAdapter {
}
