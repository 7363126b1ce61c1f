package com.obvitro.blue.ui.agegate

import com.google.common.base.Optional
import com.obvitro.blue.application.NickUserDataManager
import com.obvitro.blue.config.NickAppConfig
import com.obvitro.blue.metrics.reporting.AgeGateReporter
import org.joda.time.DateTime

/**
 * Manages the age-gate validation and lockout
 */
open class NickAgeGateManager constructor(private val appConfig: NickAppConfig,
                                          private val userDataManager: NickUserDataManager,
                                          private val ageGateReporter: AgeGateReporter) {

    private var callback : AgeGateCallback? = null

    /**
     * Stays 0 until a birth year passes validation. Later invalid edits never reset it.
     */
    private var currentValidAge: Int = 0

    /**
     * Set up the callback for the [NickAgeGateManager]
     *  @param callback the callback interface
     */
    open fun setup(callback: NickAgeGateManager.AgeGateCallback) {
        this.callback = callback
    }

    /**
     * Show lockout screen if user is currently locked out
     */
    open fun showLockoutIfUserLockedOut() {
        if (isUserLockedOut()) {
            callback?.onLockout()
        }
    }

    /**
     * Verify age and lock out the user if the age-gate failed
     */
    open fun onSubmitButtonClicked() {
        // Submitting before any valid year compares 0 against the threshold. A previously accepted
        // age still counts after later invalid edits.
        if (currentValidAge >= appConfig.ageGateValidAgeThreshold) {
            ageGateReporter.onAgeGateSuccess()
            callback?.onAgeGatePassed()
        } else {
            ageGateReporter.onAgeGateFailure()
            lockoutUser()
        }
    }

    /**
     * Validates the digits of the birth year input and calculates the age
     * @param birthYearText is the birth year
     */
    open fun onBirthYearTextChanged(birthYearText: String) {
        if (birthYearText.isEmpty()) {
            callback?.onValidationFailed()
            callback?.onValidInput()
            return
        }
        // Accepts partial years as the user types ("1", "19", "20", "201") as well as complete
        // 19xx or 20xx years.
        var matchBirthYearDigitConstraints =
                Regex("^(1|2)|([1][9]{1})|([2][0]{1})|([1][9][0-9])|([2][0][0-9])|((19|20)\\d{2})$").matches(
                        birthYearText)

        // if matchBirthYearDigitConstraints then further validate full birth year

        if (matchBirthYearDigitConstraints) {
            // Only a complete four-digit 19xx or 20xx year is turned into an age.
            var matchTotalBirthYearDigitConstraint = Regex("^(19|20)\\d{2}$").matches(
                    birthYearText)

            // if matchTotalBirthYearDigitConstraint then further validate full birth year

            if (matchTotalBirthYearDigitConstraint) {
                val currentAge = calculateAge(Integer.parseInt(birthYearText))
                // A future year yields a negative age and is rejected, as is any age above the
                // configured maximum.
                if (currentAge <= appConfig.ageGateMaxValidAge && currentAge >= 0) {
                    currentValidAge = currentAge
                    callback?.onValidationSuccessful()
                    callback?.onValidInput()
                    return
                } else {
                    callback?.onValidInput()
                    callback?.onValidationFailed()
                    callback?.onInvalidInput()
                }
            } else { /* MatchTotalBirthYearDigitConstraint == false*/
                // A prefix of a year is still acceptable input, but not yet a validated year.
                callback?.onValidationFailed()
                callback?.onValidInput()
            }
        } else { /* matchBirthYearDigitConstraints == false*/
            callback?.onValidationFailed()
            callback?.onInvalidInput()
        }
    }

    /**
     * Checks whether the stored lockout expiration time is still in the future
     */
    private fun isUserLockedOut(): Boolean {
        // The stored value is epoch millis. The lockout ends once that instant has passed.
        return userDataManager.ageGateLockoutExpirationTime.isPresent &&
                DateTime(userDataManager.ageGateLockoutExpirationTime.get())
                        .isAfterNow
    }

    /**
     * Save the time the user will be not be locked out anymore and show lockout in callback
     */
    private fun lockoutUser() {
        // Storing the expiry lets showLockoutIfUserLockedOut detect the lockout later.
        userDataManager.setAgeGateLockoutExpirationTime(calculateLockoutExpirationTime())
        callback?.onLockout()
    }

    /**
     * Current time + ageGateLockoutPeriodMinutes
     */
    private fun calculateLockoutExpirationTime(): Long {
        // With a 30-minute period, this is now plus 30 minutes, as epoch millis.
        return DateTime.now().plusMinutes(appConfig.ageGateLockoutPeriodMinutes)
                .millis
    }

    /**
     *  @param birthYear year user was born
     */
    private fun calculateAge(birthYear: Int): Int {
        // Uses years only and ignores birthdays. Born 2010 gives the same age all year.
        return DateTime.now().year().get() - birthYear
    }

    /**
     * Callback interface for the [NickAgeGateManager]
     */
    interface AgeGateCallback {
        /**
         * Method called when age-gate passed
         */
        fun onAgeGatePassed()

        /**
         * Method called when age-gate is locked out
         */
        fun onLockout()

        /**
         * Methods for Birth Year EditText field
         */
        fun onInvalidInput()
        fun onValidInput()
        fun onValidationSuccessful()
        fun onValidationFailed()
    }
}
