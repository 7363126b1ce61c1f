/*
 * Pairs a localized text with a MessageType, and each type is tied to an INFO, WARNING or ERROR
 * group when it is declared.
 */
package com.quadafen.android.tveauthcomponent.error;

public class TVEMessage {

    public enum MessageGroup {
        INFO,
        WARNING,
        ERROR
    }

    /**
     * Group membership is fixed for each constant. For example, LOGIN_FAILED and
     * USER_NOT_AUTHORIZED both belong to ERROR.
     */
    public enum MessageType {
        HBA_SIGN_IN(MessageGroup.INFO),

        ELVIS_EXPIRATION_WARNING(MessageGroup.WARNING),

        RESET_PASSWORD_CHECK_EMAIL(MessageGroup.INFO),

        SOCIAL_FIELD_VALIDATION_FAILED(MessageGroup.WARNING),
        SOCIAL_LOGIN_FAILED(MessageGroup.ERROR),

        LOGIN_FAILED(MessageGroup.ERROR),
        USER_NOT_AUTHORIZED(MessageGroup.ERROR);

        MessageType(MessageGroup group) {
            this.mGroup = group;
        }

        /**
         * Set once for each constant by the enum constructor.
         */
        private final MessageGroup mGroup;
    }

    private final String mLocalizedMessage;
    private final MessageType mType;

    public TVEMessage(String localizedMessage, MessageType type) {
        mLocalizedMessage = localizedMessage;
        mType = type;
    }

    public String getLocalizedMessage() {
        return mLocalizedMessage;
    }
}
