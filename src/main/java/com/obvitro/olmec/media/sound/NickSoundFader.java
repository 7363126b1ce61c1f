/*
 * A marker type with no methods, implemented by NickSoundFaderImpl.
 */
package com.obvitro.olmec.media.sound;

public interface NickSoundFader {
}
