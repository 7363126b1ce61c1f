/*
 * Records acceptance as the current wall-clock time through the data repo, and answers the check
 * question from whether any acceptance was stored.
 */
package com.obvitro.olmec.bala;

public class BalaNotifierUtilImpl implements BalaNotifierUtil {

    private final BalaNotifierDataRepo dataRepo;

    public BalaNotifierUtilImpl(BalaNotifierDataRepo dataRepo) {
        this.dataRepo = dataRepo;
    }

    @Override
    public void setLastAcceptanceDateToNow() {
        dataRepo.storeLastAcceptanceDateMillis(getCurrentTimeMillis());
    }

    @Override
    public boolean shouldCheckForNewBalaNotification() {
        // Returns true only until the first acceptance is stored; the timestamp is never compared.
        boolean hasStoredLastAcceptanceDate = dataRepo.hasStoredLastAcceptanceDateMillis();
        return !hasStoredLastAcceptanceDate;
    }

    private long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
