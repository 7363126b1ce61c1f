/*
 * Keeps the Hba status in memory only; it starts as false and is lost with the instance.
 */
package com.quadafen.android.tveauthcomponent.pass.hba;

public class HbaStatusRepositoryImpl implements HbaStatusRepository {

    private boolean hbaStatus;

    @Override
    public void setHbaStatus(boolean hbaStatus) {
        this.hbaStatus = hbaStatus;
    }

    @Override
    public boolean getHbaStatus() {
        return hbaStatus;
    }
}
