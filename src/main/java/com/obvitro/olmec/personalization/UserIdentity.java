package com.obvitro.olmec.personalization;

/**
 * Olmec representation of Nick user identity entity.
 */
public class UserIdentity {

    private final String id;

    /**
     * Keeps the id as given, without checks.
     */
    public UserIdentity(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

}
