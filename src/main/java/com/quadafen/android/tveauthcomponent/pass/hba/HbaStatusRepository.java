/*
 * Stores and returns a single boolean Hba status flag.
 */
package com.quadafen.android.tveauthcomponent.pass.hba;

public interface HbaStatusRepository {

    void setHbaStatus(boolean hbaStatus);

    boolean getHbaStatus();
}
