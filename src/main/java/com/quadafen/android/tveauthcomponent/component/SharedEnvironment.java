/*
 * Holds login state shared between components: the current provider, whitelist, picker and
 * secondary lists, token, user id, social and special providers, FP settings, and reporting and
 * subscription values. Most accessors are synchronized on the instance, so each single read or
 * write is atomic with respect to the other synchronized calls; a sequence of calls is not atomic
 * as a whole. Lists are stored and returned as the same references passed in.
 */
package com.quadafen.android.tveauthcomponent.component;

import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.MvpdSocial;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;

import java.util.ArrayList;
import java.util.List;

public class SharedEnvironment {

    private MvpdExt currentMvpd;
    private List<MvpdExt> whitelist;
    private List<MvpdExt> pickerList;
    private List<MvpdExt> secondaryList;
    private boolean isInitialCheckCompleted;
    private String mToken;
    private String userId;
    /**
     * Starts as an empty list, so the getter returns a non-null list until a caller sets one
     * explicitly.
     */
    private List<MvpdSocial> socialProviders = new ArrayList<>();
    private boolean isFPAvailable;
    private int fpDuration;
    private String reportingName;
    private String networkProviderId;
    private String subscriptionID;
    private String receiptValidationHost;
    /**
     * Mirroring is allowed until a caller sets it otherwise.
     */
    private boolean isMirroringAllowed = true;

    private List<MvpdExt> specialProvidersList = new ArrayList<>();

    public synchronized MvpdExt getCurrentMvpd() {
        return currentMvpd;
    }

    /**
     * Calls getId on the current provider, so a provider must already be set.
     */
    public synchronized String getCurrentMvpdId() {
        return currentMvpd.getId();
    }

    /**
     * Navigator passes null here when a login is cancelled outside FP, or FREE_PREVIEW_MVPD while
     * FP is running.
     */
    public synchronized void setCurrentMvpd(MvpdExt mvpd) {
        currentMvpd = mvpd;
    }

    /**
     * A null id clears the current provider. Any other id is looked up in the whitelist, and the
     * lookup result is both stored and returned so the caller can check it.
     */
    public synchronized MvpdExt setCurrentMvpdById(String mvpdId) {
        currentMvpd = mvpdId == null ? null : ProviderUtils.findProviderById(mvpdId, whitelist);
        return currentMvpd;
    }

    public synchronized List<MvpdExt> getWhitelist() {
        return whitelist;
    }

    public synchronized void setWhitelist(List<MvpdExt> whitelist) {
        this.whitelist = whitelist;
    }

    public synchronized List<MvpdExt> getPickerList() {
        return pickerList;
    }

    public synchronized void setPickerList(List<MvpdExt> pickerList) {
        this.pickerList = pickerList;
    }

    public List<MvpdExt> getSecondaryList() {
        return secondaryList;
    }

    public void setSecondaryList(List<MvpdExt> secondaryList) {
        this.secondaryList = secondaryList;
    }

    /**
     * One-way flag: this class offers no way to clear it.
     */
    public synchronized void setInitialCheckCompleted() {
        isInitialCheckCompleted = true;
    }

    public synchronized String getToken() {
        return mToken;
    }

    /**
     * Navigator clears the token with null together with the current provider when an unfinished
     * flow is destroyed outside FP.
     */
    public synchronized void setToken(final String mToken) {
        this.mToken = mToken;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(final String userId) {
        this.userId = userId;
    }

    public synchronized List<MvpdExt> getSpecialProvidersList() {
        return specialProvidersList;
    }

    public synchronized void setSpecialProvidersList(List<MvpdExt> specialProvidersList) {
        this.specialProvidersList = specialProvidersList;
    }

    public synchronized List<MvpdSocial> getSocialProviders() {
        return socialProviders;
    }

    public synchronized void setSocialProviders(List<MvpdSocial> socialProviders) {
        this.socialProviders = socialProviders;
    }

    public synchronized boolean isFPAvailable() {
        return isFPAvailable;
    }

    public synchronized void setIsFPAvailable(boolean isFPAvailable) {
        this.isFPAvailable = isFPAvailable;
    }

    public synchronized int getFpDuration() {
        return fpDuration;
    }

    public synchronized void setFpDuration(int fpDuration) {
        this.fpDuration = fpDuration;
    }

    public synchronized String getReportingName() {
        return reportingName;
    }

    public synchronized void setReportingName(String reportingName) {
        this.reportingName = reportingName;
    }

    public synchronized String getNetworkProviderId() {
        return networkProviderId;
    }

    public synchronized void setNetworkProviderId(String networkProviderId) {
        this.networkProviderId = networkProviderId;
    }

    public synchronized String getSubscriptionID() {
        return subscriptionID;
    }

    public synchronized void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public String getReceiptValidationHost() {
        return receiptValidationHost;
    }

    public void setReceiptValidationHost(String receiptValidationHost) {
        this.receiptValidationHost = receiptValidationHost;
    }

    public boolean isMirroringAllowed() {
        return isMirroringAllowed;
    }

    public void setMirroringAllowed(boolean mirroringAllowed) {
        isMirroringAllowed = mirroringAllowed;
    }
}
