/*
 * Stores a selected home country value that callers read, replace or clear.
 */
package com.obvitro.olmec.rest.http.location;

public interface Home {

    String getHome();
    void setHome(String value);
    void clearHome();

}
