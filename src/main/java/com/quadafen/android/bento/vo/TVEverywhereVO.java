package com.quadafen.android.bento.vo;

public class TVEverywhereVO {

    /** Property Members **/
    public String provider;
    /**
     * The no-argument constructor leaves provider null and both statuses 0.
     */
    public int authNStatus;
    public int authZStatus;

    /** Constructor **/
    public TVEverywhereVO(){
    }
    
    /** Constructor
     * @param : provider
     * @param : authNStatus
     * @param : authZStatus
     */
    public TVEverywhereVO(String _provider, int _authNStatus, int _authZStatus){
        provider = _provider;
        authNStatus = _authNStatus;
        authZStatus = _authZStatus;
    }
}
