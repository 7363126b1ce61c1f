/*
 * Immutable holder, assembled through its Builder, that bundles what a flow produced: a Bundle, a
 * subscriber, a token, an exception or a message. Any field left unset in the builder stays null,
 * and no combination of fields is required or checked.
 */
package com.quadafen.android.tveauthcomponent.model;

import android.os.Bundle;

import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;

import java.io.Serializable;

public class DelegateHandlerData implements Serializable {

    /**
     * This field and tveMessage are transient, so Java serialization skips both and they come back
     * null after deserialization. The other three fields are written, so their runtime types must
     * be serializable for writing to succeed.
     */
    private transient Bundle bundle;
    private TVESubscriber tveSubscriber;
    private TVEException tveException;
    private transient TVEMessage tveMessage;
    private TVEToken tveToken;

    /**
     * Copies the builder's references as they stand when build() is called.
     */
    private DelegateHandlerData(Builder builder) {
        bundle = builder.fragmentBundle;
        tveSubscriber = builder.tveSubscriber;
        tveException = builder.tveException;
        tveMessage = builder.tveMessage;
        tveToken = builder.tveToken;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public TVESubscriber getTveSubscriber() {
        return tveSubscriber;
    }

    public TVEToken getTVEToken() {
        return tveToken;
    }

    public TVEException getTveException() {
        return tveException;
    }

    public TVEMessage getTveMessage() {
        return tveMessage;
    }

    public static class Builder {

        /**
         * Each setter returns the builder, so calls can be chained before build(). This field is
         * exposed through getBundle.
         */
        private Bundle fragmentBundle;
        private TVESubscriber tveSubscriber;
        private TVEException tveException;
        private TVEMessage tveMessage;
        private TVEToken tveToken;

        public Builder setBundle(Bundle fragmentBundle) {
            this.fragmentBundle = fragmentBundle;
            return this;
        }

        public Builder setTveSubscriber(TVESubscriber tveSubscriber) {
            this.tveSubscriber = tveSubscriber;
            return this;
        }

        public Builder setTveException(TVEException tveException) {
            this.tveException = tveException;
            return this;
        }

        public Builder setTveMessage(TVEMessage tveMessage) {
            this.tveMessage = tveMessage;
            return this;
        }

        public Builder setTveToken(TVEToken token) {
            tveToken = token;
            return this;
        }

        /**
         * Can be called with no setters at all, which yields an instance whose every getter
         * returns null.
         */
        public DelegateHandlerData build() {
            return new DelegateHandlerData(this);
        }
    }
}
