package com.obvitro.blue.media.sound;

/**
 * Base type for voice over ids.
 */
@SuppressWarnings("PMD.EmptyClass")
public abstract class NickVoiceOverId {
}
