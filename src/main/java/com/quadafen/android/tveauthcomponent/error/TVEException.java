/*
 * Exception created only through its Builder, which requires a non-null detailed message and
 * optionally takes a localized message, a cause and the provider involved. The detailed message
 * becomes the standard exception message, while getLocalizedMessage prefers the separate localized
 * text. equals and hashCode compare code, message, localized message, cause and provider, so two
 * separately built exceptions with the same contents are equal.
 */
package com.quadafen.android.tveauthcomponent.error;

import com.quadafen.android.tveauthcomponent.model.TVEProvider;

public class TVEException extends Exception {

    private Code code;
    private String localizedMessage;
    private TVEProvider providerInvolved;

    /**
     * Private, so instances come only from Builder.build(). The builder's fields are read once
     * here, so changing the builder afterwards does not affect this exception.
     */
    private TVEException(Builder builder) {
        super(builder.detailedMessage, builder.throwable);
        this.code = builder.code;
        this.localizedMessage = builder.localizedMessage;
        this.providerInvolved = builder.providerInvolved;
    }

    public Code getCode() {
        return code;
    }

    /**
     * When no localized text was set, this falls back to Throwable's default, which returns
     * getMessage(), that is, the detailed message.
     */
    @Override
    public String getLocalizedMessage() {
        return localizedMessage == null ?
            super.getLocalizedMessage() :
            localizedMessage;
    }

    public TVEProvider getProviderInvolved() {
        return providerInvolved;
    }

    /**
     * Each negated ternary is a null-tolerant equality test: two nulls match, and null against
     * non-null does not. The cause is compared with the cause's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TVEException tveException = (TVEException) o;

        return code == tveException.code &&
            !(getMessage() != null ?
                !getMessage().equals(tveException.getMessage()) :
                tveException.getMessage() != null) &&
            !(localizedMessage != null ?
                !localizedMessage.equals(tveException.localizedMessage) :
                tveException.localizedMessage != null) &&
            !(getCause() != null ?
                !getCause().equals(tveException.getCause()) :
                tveException.getCause() != null) &&
            !(providerInvolved != null ?
                !providerInvolved.equals(tveException.providerInvolved) :
                tveException.providerInvolved != null);
    }

    /**
     * Combines the same five fields as equals with the multiply-by-31 scheme, counting null as 0,
     * so equal exceptions hash alike.
     */
    @Override
    public int hashCode() {
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (localizedMessage != null ? localizedMessage.hashCode() : 0);
        result = 31 * result + (getCause() != null ? getCause().hashCode() : 0);
        result = 31 * result + (providerInvolved != null ? providerInvolved.hashCode() : 0);
        return result;
    }

    public static class Builder {

        private Code code;
        private String detailedMessage;
        private String localizedMessage;
        private Throwable throwable;
        private TVEProvider providerInvolved;

        /**
         * Only detailedMessage is checked here, so a null code is accepted.
         */
        public Builder(Code code, String detailedMessage) {
            if (detailedMessage == null) throw new IllegalArgumentException("detailedMessage == null");
            this.code = code;
            this.detailedMessage = detailedMessage;
        }

        public Builder setLocalizedMessage(String localizedMessage) {
            this.localizedMessage = localizedMessage;
            return this;
        }

        public Builder setMvpd(TVEProvider tveProvider) {
            providerInvolved = tveProvider;
            return this;
        }

        public Builder setCause(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        /**
         * Each call creates a new exception from the builder's current values, so one builder can
         * produce several exceptions.
         */
        public TVEException build() {
            return new TVEException(this);
        }
    }

    public enum Code {
        USER_NOT_AUTHORIZED_ERROR,
        USER_NOT_AUTHENTICATED_ERROR,

        GENERIC_ERROR,

        INITIALIZATION_ERROR,

        SOCIAL_MEDIA_ERROR,

        TASK_CANCELLED,
    }
}
