/*
 * Lets a type expose the NickSound it stands for through sound().
 */
package com.obvitro.olmec.media.sound;

public interface NickSoundId {

    NickSound sound();
}
