package com.quadafen.identityauth.model.registration;

import com.quadafen.identityauth.util.StringJoiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ordered collection of registration inputs. The order in which inputs are added is the order of
 * the error messages.
 */
public class RegistrationForm {
    private List<RegistrationInput> registrationInputs = new ArrayList<>();

    /**
     * Adds, at the end of form, an input of SDK user
     *
     * @param input input which user of SDK provides in the registration process
     * @return true if input has been added to registration form, otherwise false
     */
    public boolean putRegistrationInput(RegistrationInput input) {
        // Null inputs are ignored, so the list never holds null.
        if (input == null) return false;
        return registrationInputs.add(input);
    }

    /**
     * Retrieves RegistrationInput from form by it's field type
     *
     * @param inputType enum of type of field
     * @return RegistrationInput witch contains information about input field
     */
    public RegistrationInput getRegistrationInput(FieldType inputType) {
        if (inputType == null) throw new IllegalArgumentException("inputType param cannot be null");

        // Returns the first input of that type; later inputs of the same type are never found
        // here.
        for (RegistrationInput input : getAllRegistrationInputs()) {
            if (input.getInputField() == inputType) {
                return input;
            }
        }
        return null;
    }

    /**
     * Returns all inputs which user providing in registration form.
     *
     * @return list of RegistrationInputs
     */
    public List<RegistrationInput> getAllRegistrationInputs() {
        // Returns the live list, so changes made through it affect the form.
        return registrationInputs;
    }

    /**
     * Check if there is at least one invalid registration input in form
     *
     * @return true if all registration inputs are valid, otherwise false
     */
    public boolean isFormValid() {
        for (RegistrationInput input : registrationInputs) {
            // The required check runs first, and failing either check makes the whole form
            // invalid.
            if (!input.isRequiredFieldValid() || !input.isRegistrationInputValid()) return false;
        }
        return true;
    }

    /**
     * Builds one line per invalid input, in form order. A missing required value reports only the
     * missing message, not the validation one.
     */
    public String getValidationErrorMessage() {
        StringJoiner messageJoiner = new StringJoiner("\n");

        for (RegistrationInput input : registrationInputs) {
            boolean isRequiredFieldValid = input.isRequiredFieldValid();
            boolean isRegistrationInputValid = input.isRegistrationInputValid();

            if (!isRequiredFieldValid) {
                messageJoiner.add(input.getMissingMessage());
            } else if (!isRegistrationInputValid) {
                messageJoiner.add(input.getValidationMessage());
            }
        }

        return messageJoiner.join();
    }

    /**
     * Converts RegistrationForm to user data map.
     * If there is invalid input in registration form, RegistrationForm can't be converted into map
     *
     * @return ready to send map
     */
    public Map<String, Object> toMap() {
        Map<String, Object> formMap = new HashMap<>();

        // Throws on the first invalid input, so a partial map is never returned.
        for (RegistrationInput input : registrationInputs) {
            if (!input.isRequiredFieldValid()) {
                throw new IllegalStateException("The form, which contains empty required field can't be converted into map.");
            } else if (!input.isRegistrationInputValid()) {
                throw new IllegalStateException("The form, which contains invalid input can't be converted into map.");
            } else {
                // Inputs that share a field name overwrite each other, and the last one wins.
                formMap.put(input.getFieldName(), input.getUserInput());
            }
        }

        return formMap;
    }
}
