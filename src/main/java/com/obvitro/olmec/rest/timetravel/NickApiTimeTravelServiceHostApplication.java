package com.obvitro.olmec.rest.timetravel;

/**
 * An Application for the hosting application must implement this interface
 */
public interface NickApiTimeTravelServiceHostApplication {
    /**
     * The service's presenter registers listeners on the returned module and calls travelTo on it.
     */
    NickApiTimeTravelModule getTimeTravelModule();
}
