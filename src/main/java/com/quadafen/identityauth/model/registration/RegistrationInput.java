package com.quadafen.identityauth.model.registration;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.quadafen.identityauth.model.gson.ProviderField;

/**
 * Binds a ProviderField to the view that collects its value. T must match the type getUserInput
 * produces for the field type.
 */
public class RegistrationInput<T> {

    private String fieldName;

    private String label;

    private boolean required;

    private String validator;

    private FieldType fieldType;

    private View inputWidget;

    private String validationMessage;

    private String missingMessage;

    /**
     * providerField must have non-null translations. An unknown fieldType leaves fieldType null,
     * and getUserInput then throws on the switch.
     */
    public RegistrationInput(ProviderField providerField, View inputWidget) {
        this.fieldName = providerField.getName();
        this.label = providerField.getTranslations().getLabel();
        this.required = providerField.isRequired();
        this.validator = providerField.getValidator();
        this.validationMessage = providerField.getTranslations().getValidationError();
        this.missingMessage = providerField.getTranslations().getMissingFieldError();
        this.fieldType = FieldType.getFieldTypeByTypeName(providerField.getFieldType());
        this.inputWidget = inputWidget;
    }

    /**
     * Returns data of input field which user provided
     *
     * @return data of input field which user provided
     */
    public T getUserInput() {
        Object userInput = null;

        // The widget must be an EditText for text, email, password, date and int, a Switch for
        // boolean and terms of service, and a Spinner for gender. Otherwise the cast throws
        // ClassCastException.
        switch (fieldType) {
            case TEXT:
            case EMAIL:
            case PASSWORD:
            case DATE:
                userInput = ((EditText) inputWidget).getText().toString();
                break;
            case INT:
                // Empty or non-numeric text leaves the value null.
                try {
                    userInput = Integer.valueOf(((EditText) inputWidget).getText().toString());
                } catch (NumberFormatException e) {
                    userInput = null;
                }
                break;
            case BOOLEAN:
            case TERMS_OF_SERVICE:
                userInput = ((Switch) inputWidget).isChecked();
                break;
            case IMPLICIT_BOOLEAN:
                // Implicit booleans are always sent as true, without reading the widget.
                userInput = true;
                break;
            case GENDER:
                Spinner genderSpinner = (Spinner) inputWidget;
                userInput = genderSpinner.getSelectedItem().toString();
                break;
        }

        return (T) userInput;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Returns message to user, if required input field is empty
     *
     * @return message to user, if required input field is empty
     */
    public String getMissingMessage() {
        return missingMessage;
    }

    /**
     * Returns message to user, if the input in input field doesn't match with validation regex
     *
     * @return message to user, if the input in input field doesn't match with validation regex
     */
    public String getValidationMessage() {
        return validationMessage;
    }

    public FieldType getInputField() {
        return fieldType;
    }

    public View getInputWidget() {
        return inputWidget;
    }

    /**
     * Checks if user input of input field is valid
     *
     * @return true if user input matches validation regex of input field, otherwise false
     */
    boolean isRegistrationInputValid() {
        // The value is turned into a string first, so the validator sees "true" or "false" for
        // switches and digits for ints; for example, 42 becomes "42". String.matches requires the
        // whole string to match.
        Object input = getUserInput();
        String userInput = input == null ? "" : String.valueOf(input);

        return TextUtils.isEmpty(validator) || userInput.matches(validator);
    }

    /**
     * Checks if user fill out required input.
     *
     * @return true if user fill out required input, otherwise false
     */
    boolean isRequiredFieldValid() {
        // Booleans become "true" or "false", never an empty string, so switch fields always pass
        // this check.
        return !isRequired()
                || (getUserInput() != null && !TextUtils.isEmpty(String.valueOf(getUserInput())));
    }
}
