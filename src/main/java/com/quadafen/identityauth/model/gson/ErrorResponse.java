/*
 * Declares the API error body: a user message, optional developer text, optional per-field errors
 * and an optional error code. Gson reads it through the adapter returned by typeAdapter, which
 * AutoValueGson_SimpleAdapterFactory selects. AutoValue_ErrorResponse writes and reads the same
 * four properties for Parcels.
 */
package com.quadafen.identityauth.model.gson;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ErrorResponse implements Parcelable {

  /**
   * Returns the GsonTypeAdapter nested in $AutoValue_ErrorResponse, so JSON parsing goes through
   * that streaming adapter rather than through reflection on this abstract class.
   */
  public static TypeAdapter<ErrorResponse> typeAdapter(Gson gson) {
    return new $AutoValue_ErrorResponse.GsonTypeAdapter(gson);
  }

  @SerializedName("userMessage")
  public abstract String getUserMessage();

  @Nullable
  @SerializedName("developerMessage")
  public abstract String getDeveloperMessage();

  @Nullable
  @SerializedName("fieldErrors")
  public abstract List<FieldError> getFieldErrors();

  /**
   * Null when the JSON has no "errorCode" key or when its text matches none of the constants
   * below.
   */
  @Nullable
  @SerializedName("errorCode")
  public abstract VIPErrorCode getErrorCode();

  /**
   * Gson matches the SerializedName text, so "TokenExpired" becomes TOKEN_EXPIRED. When a value is
   * parceled, AutoValue_ErrorResponse stores the Java constant name instead. Renaming a constant
   * therefore changes parcel contents but not JSON parsing, while changing a SerializedName
   * changes which JSON text is accepted.
   */
  public enum VIPErrorCode
  {
    @SerializedName("TokenExpired")
    TOKEN_EXPIRED,

    @SerializedName("TokenInvalid")
    TOKEN_INVALID,

    @SerializedName("ValidationFailed")
    VALIDATION_FAILED,

    @SerializedName("BrandNotFound")
    BRAND_NOT_FOUND,

    @SerializedName("AppNotFound")
    APP_NOT_FOUND,

    @SerializedName("SettingsError")
    SETTINGS_ERROR,

    @SerializedName("DuplicateAccount")
    DUPLICATE_ACCOUNT,

    @SerializedName("AuthProviderNotFound")
    AUTH_PROVIDER_NOT_FOUND,

    @SerializedName("MergingProfilesFailed")
    MERGING_PROFILES_FAILED,

    @SerializedName("ProfileNotFound")
    PROFILE_NOT_FOUND,

    @SerializedName("EmailVerificationFailed")
    EMAIL_VERIFICATION_FAILED,

    @SerializedName("EmailValidationFailed")
    EMAIL_VALIDATION_FAILED,

    @SerializedName("ResetPasswordFailed")
    RESET_PASSWORD_FAILED,

    @SerializedName("AuthenticationFailed")
    AUTHENTICATION_FAILED,

    @SerializedName("SendingEmailsDisabled")
    SENDING_EMAILS_DISABLED,

    @SerializedName("RateLimitExceeded")
    RATELIMIT_EXCEEDED,

    @SerializedName("SubscriptionVerificationFailed")
    SUBSCRIPTION_VERIFICATION_FAILED,

    @SerializedName("SubscriptionExpired")
    SUBSCRIPTION_EXPIRED
  }

}
