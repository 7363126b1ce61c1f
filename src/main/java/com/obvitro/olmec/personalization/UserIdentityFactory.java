package com.obvitro.olmec.personalization;

import com.google.common.base.Optional;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import java.util.UUID;

/**
 * User Identity Factory class, allows to build {@link UserIdentity} instance
 * from a random id.
 */
public class UserIdentityFactory {

    /**
     * Builds user identity from random id. This method handles retrieval and/or persistence
     * of such id. Generated random id stored in {@link NickSharedPrefManager} and can be further
     * requested in order to consume user identity.
     *
     * @return UserIdentity built from random id.
     */
    public static UserIdentity fromRandom(NickSharedPrefManager sharedPrefManager) {
        UserIdentityDataRepo dataRepo = new UserIdentityDataRepo(sharedPrefManager);

        return fromRandom(dataRepo);
    }

    /**
     * Supplied {@link UserIdentityDataRepo} used to check existence of previously stored random
     * user id. If user id exists in this repo, then it returns as UserIdentity instance.
     * Otherwise creates a new one and persists in this repo.
     *
     * @param dataRepo repo holding the stored user id.
     * @return UserIdentity built from random id.
     */
    private static UserIdentity fromRandom(UserIdentityDataRepo dataRepo) {
        // The id is reused when present, so one install keeps the same id across launches.
        Optional<String> userIdOptional = dataRepo.retrieveUserId();
        if (userIdOptional.isPresent()) {
            return new UserIdentity(userIdOptional.get());
        } else {
            // Random UUID string, e.g. 36 characters with hyphens.
            String id = UUID.randomUUID().toString();
            // Persisted before returning so the next call reads this id instead of generating
            // another.
            dataRepo.storeUserId(id);
            return new UserIdentity(id);
        }
    }
}
