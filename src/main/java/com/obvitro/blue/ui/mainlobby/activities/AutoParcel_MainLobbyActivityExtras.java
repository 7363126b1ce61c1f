/*
 * Immutable value holding the main lobby activity's extras: an optional NickProperty, a required
 * Screen and TVEResponse, and two skip flags. Instances come from the Builder or from a Parcel
 * through CREATOR. The Builder's build checks that the four required properties were set. CREATOR
 * reads values back in the order writeToParcel wrote them. equals and hashCode cover all five
 * fields, and toBuilder copies an instance into a Builder for edited copies.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvitro.blue.common.tve.TVEResponse;
import com.obvitro.olmec.rest.models.NickProperty;

import java.util.BitSet;

final class AutoParcel_MainLobbyActivityExtras extends MainLobbyActivityExtras {

    /**
     * Passed to every Parcel.readValue so the stored NickProperty, Screen and TVEResponse classes
     * can be resolved when read back.
     */
    private static final ClassLoader CL = AutoParcel_MainLobbyActivityExtras.class.getClassLoader();

    private final NickProperty nickProperty;
    private final Screen screen;
    private final boolean skipLoadingScreen;
    private final TVEResponse tveResponse;
    private final boolean skipMainLobby;

    private AutoParcel_MainLobbyActivityExtras(
            NickProperty nickProperty,
            Screen screen,
            boolean skipLoadingScreen,
            TVEResponse tveResponse,
            boolean skipMainLobby) {
        // nickProperty is stored unchecked and may be null. Null screen and tveResponse are
        // rejected with NullPointerException, so every accessor except nickProperty returns a
        // non-null value.
        this.nickProperty = nickProperty;
        if (screen == null) {
            throw new NullPointerException("Null screen");
        }
        this.screen = screen;
        this.skipLoadingScreen = skipLoadingScreen;
        if (tveResponse == null) {
            throw new NullPointerException("Null tveResponse");
        }
        this.tveResponse = tveResponse;
        this.skipMainLobby = skipMainLobby;
    }

    @Override
    public NickProperty nickProperty() {
        return nickProperty;
    }

    @Override
    public Screen screen() {
        return screen;
    }

    @Override
    public boolean skipLoadingScreen() {
        return skipLoadingScreen;
    }

    @Override
    public TVEResponse tveResponse() {
        return tveResponse;
    }

    @Override
    public boolean skipMainLobby() {
        return skipMainLobby;
    }

    @Override
    public String toString() {
        return "MainLobbyActivityExtras{"
                + "nickProperty=" + nickProperty + ", "
                + "screen=" + screen + ", "
                + "skipLoadingScreen=" + skipLoadingScreen + ", "
                + "tveResponse=" + tveResponse + ", "
                + "skipMainLobby=" + skipMainLobby
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MainLobbyActivityExtras, not just this class, and compares through the other
        // side's accessors. nickProperty gets a null-safe check because it is the only nullable
        // field.
        if (o instanceof MainLobbyActivityExtras) {
            MainLobbyActivityExtras that = (MainLobbyActivityExtras) o;
            return ((this.nickProperty == null) ? (that.nickProperty() == null) : this.nickProperty.equals(that.nickProperty()))
                    && (this.screen.equals(that.screen()))
                    && (this.skipLoadingScreen == that.skipLoadingScreen())
                    && (this.tveResponse.equals(that.tveResponse()))
                    && (this.skipMainLobby == that.skipMainLobby());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order by multiplying by 1000003, then XORing in the
        // field's hash. A null nickProperty contributes 0, and each boolean contributes 1231 for
        // true or 1237 for false, the values Boolean.hashCode gives. Objects equal under equals
        // therefore hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (nickProperty == null) ? 0 : this.nickProperty.hashCode();
        h *= 1000003;
        h ^= this.screen.hashCode();
        h *= 1000003;
        h ^= this.skipLoadingScreen ? 1231 : 1237;
        h *= 1000003;
        h ^= this.tveResponse.hashCode();
        h *= 1000003;
        h ^= this.skipMainLobby ? 1231 : 1237;
        return h;
    }

    /**
     * Reads the five values in exactly the order writeToParcel writes them. Reordering either side
     * shifts later values into the wrong fields and breaks the casts. The Boolean casts are
     * unboxed into the boolean parameters, while null screen or tveResponse values still reach the
     * constructor's checks.
     */
    private AutoParcel_MainLobbyActivityExtras(Parcel in) {
        this(
                (NickProperty) in.readValue(CL),
                (Screen) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (TVEResponse) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: nickProperty, screen, skipLoadingScreen,
        // tveResponse, skipMainLobby. writeValue boxes the booleans, which come back as Boolean.
        dest.writeValue(nickProperty);
        dest.writeValue(screen);
        dest.writeValue(skipLoadingScreen);
        dest.writeValue(tveResponse);
        dest.writeValue(skipMainLobby);
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<AutoParcel_MainLobbyActivityExtras> CREATOR
            = new Parcelable.Creator<AutoParcel_MainLobbyActivityExtras>() {
        @Override
        public AutoParcel_MainLobbyActivityExtras createFromParcel(Parcel in) {
            return new AutoParcel_MainLobbyActivityExtras(in);
        }

        @Override
        public AutoParcel_MainLobbyActivityExtras[] newArray(int size) {
            return new AutoParcel_MainLobbyActivityExtras[size];
        }
    };

    @Override
    public Builder toBuilder() {
        // Starts a Builder preloaded with every field of this instance, so build passes the
        // missing-property check immediately. Only a later null screen or tveResponse would then
        // fail, in the constructor.
        return new AutoParcel_MainLobbyActivityExtras.Builder(this);
    }

    static final class Builder extends MainLobbyActivityExtras.Builder {
        private NickProperty nickProperty;
        private Screen screen;
        private boolean skipLoadingScreen;
        private TVEResponse tveResponse;
        private boolean skipMainLobby;
        /**
         * Tracks which required setters have run: bit 0 screen, 1 skipLoadingScreen, 2
         * tveResponse, 3 skipMainLobby. nickProperty has no bit because it is optional. The
         * boolean fields need bits because their default false cannot be told apart from unset.
         */
        private final BitSet set$ = new BitSet();
        Builder() {
        }
        /**
         * Copies through the setters so each required bit is set along with the field values.
         */
        Builder(MainLobbyActivityExtras source) {
            nickProperty(source.nickProperty());
            screen(source.screen());
            skipLoadingScreen(source.skipLoadingScreen());
            tveResponse(source.tveResponse());
            skipMainLobby(source.skipMainLobby());
        }
        @Override
        public Builder nickProperty(NickProperty nickProperty) {
            this.nickProperty = nickProperty;
            return this;
        }
        @Override
        public Builder screen(Screen screen) {
            this.screen = screen;
            // Marks screen as set even for a null argument. That null is reported later by the
            // constructor as a NullPointerException, not as a missing property.
            set$.set(0);
            return this;
        }
        @Override
        public Builder skipLoadingScreen(boolean skipLoadingScreen) {
            this.skipLoadingScreen = skipLoadingScreen;
            set$.set(1);
            return this;
        }
        @Override
        public Builder tveResponse(TVEResponse tveResponse) {
            this.tveResponse = tveResponse;
            set$.set(2);
            return this;
        }
        @Override
        public Builder skipMainLobby(boolean skipMainLobby) {
            this.skipMainLobby = skipMainLobby;
            set$.set(3);
            return this;
        }
        @Override
        public MainLobbyActivityExtras build() {
            // Any clear bit among the four means a required setter was never called. Example: with
            // only screen and tveResponse set, cardinality is 2, bits 1 and 3 are clear, and the
            // message reads "Missing required properties: skipLoadingScreen skipMainLobby".
            // propertyNames is indexed by bit number, so its order must match the setters' bits.
            if (set$.cardinality() < 4) {
                String[] propertyNames = {"screen", "skipLoadingScreen", "tveResponse", "skipMainLobby"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_MainLobbyActivityExtras(
                    this.nickProperty,
                    this.screen,
                    this.skipLoadingScreen,
                    this.tveResponse,
                    this.skipMainLobby);
        }
    }

}
