/*
 * Builds a sign-up form at runtime from the provider fields passed in the arguments, with one
 * styled widget per supported field type, and submits it through the registration callback. When
 * the arguments also carry an error response, only the fields named in its field errors are shown,
 * so the user re-enters just those. Each widget is registered in a RegistrationForm, which
 * validates the input and turns it into a map when the sign-up button is pressed. The same form
 * drives saving and restoring widget values, keyed by field name. Links inside field labels open
 * in a child web view dialog that is closed on pause.
 */
package com.quadafen.identityauth.view;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.quadafen.identityauth.R;
import com.quadafen.identityauth.exception.AuthMessage;
import com.quadafen.identityauth.model.gson.AuthenticationRequest;
import com.quadafen.identityauth.model.gson.ErrorResponse;
import com.quadafen.identityauth.model.gson.FieldError;
import com.quadafen.identityauth.model.gson.ProviderAuthRequest;
import com.quadafen.identityauth.model.gson.ProviderField;
import com.quadafen.identityauth.model.gson.ProviderFieldTranslations;
import com.quadafen.identityauth.model.registration.FieldType;
import com.quadafen.identityauth.model.registration.RegistrationForm;
import com.quadafen.identityauth.model.registration.RegistrationInput;
import com.quadafen.identityauth.view.callback.RegistrationDialogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment to handle registration.
 */
public class RegistrationDialogFragment extends BaseDialogFragment<RegistrationDialogCallback> {

    public static final String TAG = "RegistrationDialogFragment";

    // Storage for state
    private List<ProviderField> mInputFields;
    /**
     * The request sent on sign-up. It comes from the arguments when the form is reopened after an
     * error, and is otherwise created on the first submission.
     */
    ProviderAuthRequest providerAuthRequest;
    /**
     * When non-null, it limits the form to the fields it reports as invalid.
     */
    private ErrorResponse fieldsErrorResponse;
    private WebViewDialogFragment webViewDialog;
    private StyledInflater styledInflater;
    /**
     * Rebuilt with every new view hierarchy, so its inputs refer to the widgets of the current
     * view.
     */
    RegistrationForm registrationForm;

    /**
     * Disabled while a sign-up is in progress, which blocks repeated submissions.
     */
    View signUpButton;

    /**
     * onCreate reads the arguments back under the keys "input", "authrequest" and "errorresponse";
     * the title is stored under "countrycode".
     */
    public static RegistrationDialogFragment newInstance(String title, ArrayList<ProviderField> inputFields) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("input", inputFields);
        args.putString("countrycode", title);

        RegistrationDialogFragment fragment = new RegistrationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reopens the form after a failed sign-up: the error response narrows the fields shown and the
     * existing request is reused.
     */
    public static RegistrationDialogFragment newInstance(String title, ArrayList<ProviderField> inputFields, ErrorResponse errorResponse, ProviderAuthRequest authRequest) {
        Bundle args = new Bundle();
        args.putString("countrycode", title);
        args.putParcelableArrayList("input", inputFields);
        args.putParcelable("errorresponse", errorResponse);
        args.putParcelable("authrequest", authRequest);

        RegistrationDialogFragment fragment = new RegistrationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set header
        String title = getString(R.string.vip_dialog_register_title);


        // The base class stores the title and shows it once the header view exists.
        setTitle(title);
        mInputFields = getArguments().getParcelableArrayList("input");
        providerAuthRequest = getArguments().getParcelable("authrequest");
        fieldsErrorResponse = getArguments().getParcelable("errorresponse");
    }

    @Override
    protected View onCreateDialogContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registrationForm = new RegistrationForm();
        styledInflater = new StyledInflater(inflater);

        View baseLogin = inflater.inflate(com.quadafen.identityauth.R.layout.vip_dialog_registration_content, container, false);
        baseLogin.setFocusableInTouchMode(true);

        ViewGroup formContainer = (ViewGroup) baseLogin.findViewById(R.id.form_container);
        createAndAddViewsForFields(formContainer);

        return baseLogin;
    }

    private void createAndAddViewsForFields(ViewGroup formContainer) {
        // Example: with fields email, password and birthday and a field error only for birthday,
        // the form shows just the birthday widget. An error response whose error list is null
        // yields an empty form.
        if (fieldsErrorResponse == null) {
            for (ProviderField key : mInputFields) {
                addFieldToDialog(key, formContainer);
            }
        } else {
            if (fieldsErrorResponse.getFieldErrors() != null) {
                // Widgets appear in the order of the field errors, not in the order of the input
                // list.
                for (FieldError fieldError : fieldsErrorResponse.getFieldErrors()) {
                    for (ProviderField key : mInputFields) {
                        if (TextUtils.equals(key.getName(), fieldError.getField())) {
                            addFieldToDialog(key, formContainer);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button lives in the content layout, so it is looked up only after the view exists.
        setupSignUpButton(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open link page whenever the form is paused.
        dismissWebPageInDialog();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Null on first creation, when there is nothing to restore.
        if (savedInstanceState != null) {

            // Runs after onCreateDialogContent has rebuilt the form, so saved values are written
            // into the new widgets.
            for (RegistrationInput<?> input : registrationForm.getAllRegistrationInputs()) {
                FieldType field = input.getInputField();
                View widget = input.getInputWidget();

                if (field != null && canSaveRegistrationInput(input)) {

                    String fieldLabel = createKeyForSavedState(input);

                    switch (field) {
                        // Each cast matches the widget type that addFieldToDialog creates for that
                        // field type; for DATE it relies on inflateAndStyleDatePicker returning an
                        // EditText as the first element of the pair.
                        case TEXT:
                        case EMAIL:
                        case PASSWORD:
                        case DATE:
                        case INT:
                            ((EditText) widget).setText(savedInstanceState.getString(fieldLabel));
                            break;
                        case TERMS_OF_SERVICE:
                        case BOOLEAN:
                            ((Switch) widget).setChecked(savedInstanceState.getBoolean(fieldLabel));
                            break;
                        case GENDER:
                            ((Spinner) widget).setSelection(savedInstanceState.getInt(fieldLabel));
                            break;
                        // Block text holds no user input, so there is nothing to restore.
                        case IMPLICIT_BOOLEAN:
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save state of all widgets
        for (RegistrationInput<?> input : registrationForm.getAllRegistrationInputs()) {
            FieldType field = input.getInputField();
            View widget = input.getInputWidget();

            // Inputs without a name, type or widget are skipped because they would have no usable
            // key or view.
            if (field != null && canSaveRegistrationInput(input)) {

                String fieldKey = createKeyForSavedState(input);

                switch (field) {
                    case TEXT:
                    case EMAIL:
                    case PASSWORD:
                    case DATE:
                    case INT:
                        EditText inputView = (EditText) widget;
                        outState.putString(fieldKey, inputView.getText().toString());
                        break;
                    case TERMS_OF_SERVICE:
                    case BOOLEAN:
                        Switch switchView = (Switch) widget;
                        outState.putBoolean(fieldKey, switchView.isChecked());
                        break;
                    case GENDER:
                        Spinner spinner = (Spinner) widget;
                        // The spinner position is stored rather than its text, so restoring
                        // depends on the gender string array keeping the same order.
                        outState.putInt(fieldKey, spinner.getSelectedItemPosition());
                        break;
                    case IMPLICIT_BOOLEAN:
                    default:
                        break;

                }
            }
        }

    }

    boolean canSaveRegistrationInput(RegistrationInput<?> input) {
        // All three must be present: the name builds the key, the type picks the cast, and the
        // widget holds the value.
        return !TextUtils.isEmpty(input.getFieldName()) && input.getInputField() != null && input.getInputWidget() != null;
    }

    String createKeyForSavedState(RegistrationInput<?> input) {
        // Example: a field named email is saved under STATE_email, and two inputs with the same
        // name would share one key.
        return "STATE_" + input.getFieldName();
    }

    private void setupSignUpButton(View v) {
        signUpButton = v.findViewById(R.id.vip_sign_up);
        signUpButton.setOnClickListener(view -> doRegistration());
    }

    void doRegistration() {
        AuthenticationRequest authenticationRequest = null;
        HashMap<String, Object> map = new HashMap<>();
        // This local callback shadows the callback field; this.callback, used below, is the
        // registration callback that receives the request.
        RegistrationAuthCallback callback = new RegistrationAuthCallback();

        RegistrationInput<?> emailInput = registrationForm.getRegistrationInput(FieldType.EMAIL);
        RegistrationInput<?> passwordInput = registrationForm.getRegistrationInput(FieldType.PASSWORD);

        // Disabled before validation. Only a failed validation or RegistrationAuthCallback.onFail
        // enables it again, and it stays disabled after a success.
        signUpButton.setEnabled(false);

        if (providerAuthRequest == null) {
            // No request came from the arguments, so a new one is built with an empty user data
            // map.
            providerAuthRequest = ProviderAuthRequest.newInstance(getContext(), null, map);
        }
        if (registrationForm.isFormValid()) {
            Map<String, Object> registrationMap = registrationForm.toMap();
            // The form values are added as user data of the request.
            providerAuthRequest.addUserData(registrationMap);

            // Credentials are passed only when the form has both an EMAIL and a PASSWORD field;
            // otherwise onSignUp receives a null AuthenticationRequest. Both inputs must hold
            // Strings for these casts.
            if (emailInput != null && passwordInput != null) {
                authenticationRequest = new AuthenticationRequest((String) emailInput.getUserInput(), (String) passwordInput.getUserInput());
            }

            this.callback.onSignUp(getActivity(), providerAuthRequest, authenticationRequest, callback);
        } else {
            String baseText = registrationForm.getValidationErrorMessage();
            // The form supplies the text that describes the failed validation.
            sendMessage(AuthMessage.MessageType.VALIDATION_FAILED, baseText);
            signUpButton.setEnabled(true);
        }

    }

    int getTextTypeByInputField(FieldType field) {
        switch (field) {
            // default comes before TEXT and falls through, so DATE, GENDER and any other type get
            // plain text.
            default:
            case TEXT:
                return InputType.TYPE_CLASS_TEXT;
            case INT:
                return InputType.TYPE_CLASS_NUMBER;
            case PASSWORD:
                // Example: PASSWORD combines the text class with the password variation, which
                // masks the input.
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case EMAIL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        }
    }


    String[] getStringArrayIdByInputField(FieldType field) {
        int stringArrayId;
        switch (field) {
            case GENDER:
                stringArrayId = R.array.vip_dialog_spinner_stringarray_genders;
                break;
            default:
                // -1 marks field types that have no predefined list of choices.
                stringArrayId = -1;
                break;
        }

        if (stringArrayId != -1) {
            return getResources().getStringArray(stringArrayId);
        } else {
            // Returns an empty array, not null, for types without choices.
            return new String[0];
        }
    }

    private void showWebPageInDialog(String urlSource) {
        if (TextUtils.isEmpty(urlSource)) {
            // Labels without a link target are ignored.
            return;
        }

        webViewDialog = WebViewDialogFragment.newInstance(urlSource);
        // Shown through the child fragment manager, so the page belongs to this dialog.
        webViewDialog.show(getChildFragmentManager(), WebViewDialogFragment.TAG);
    }

    private void dismissWebPageInDialog() {
        // The reference is cleared only after a dismissal; a page that is not visible keeps it.
        if (webViewDialog != null && webViewDialog.isVisible()) {
            webViewDialog.dismiss();
            webViewDialog = null;
        }
    }


    boolean addFieldToDialog(ProviderField providerField, ViewGroup container) {
        // Unknown type names map to null and produce no widget; returning false tells the caller
        // that nothing was added.
        FieldType field = FieldType.getFieldTypeByTypeName(providerField.getFieldType());

        if (field == null) {
            return false;
        }


        // Links in labels open in the in-app web dialog.
        StyledInflater.LinkClickListener linkClickListener = this::showWebPageInDialog;
        // The label text comes from the translations, which must be present for every supported
        // type.
        ProviderFieldTranslations translation = providerField.getTranslations();

        // first is the input widget stored in the form, and second is the styled row added to the
        // container.
        Pair<? extends View, View> styledViewPair;
        switch (field) {
            case TEXT:
            case PASSWORD:
            case EMAIL:
                int inputType = getTextTypeByInputField(field);
                styledViewPair = styledInflater.inflateAndStyleEditText(translation.getLabel(), inputType);

                registrationForm.putRegistrationInput(new RegistrationInput<>(providerField, styledViewPair.first));
                break;
            case GENDER:
                String[] spinnerValues = getStringArrayIdByInputField(field);
                styledViewPair = styledInflater.inflateAndStyleSpinner(translation.getLabel(), spinnerValues, linkClickListener);
                registrationForm.putRegistrationInput(new RegistrationInput<>(providerField, styledViewPair.first));
                break;
            case BOOLEAN:
            case TERMS_OF_SERVICE:
                styledViewPair = styledInflater.inflateAndStyleSwitch(translation.getLabel(), linkClickListener);
                registrationForm.putRegistrationInput(new RegistrationInput<>(providerField, styledViewPair.first));
                break;
            case IMPLICIT_BOOLEAN:
                styledViewPair = styledInflater.inflateAndStyleBlockText(translation.getLabel(), linkClickListener);
                registrationForm.putRegistrationInput(new RegistrationInput<>(providerField, styledViewPair.first));
                break;
            case DATE:
                styledViewPair = styledInflater.inflateAndStyleDatePicker(translation.getLabel(), true);
                registrationForm.putRegistrationInput(new RegistrationInput<>(providerField, styledViewPair.first));
                break;
            case INT:
                int intInputType = getTextTypeByInputField(field);
                // INT reuses the edit text with the number input class.
                styledViewPair = styledInflater.inflateAndStyleEditText(translation.getLabel(), intInputType);
                registrationForm.putRegistrationInput(new RegistrationInput<>(providerField, styledViewPair.first));
                break;
            default:
                // Types that the switch does not handle are left off the form.
                return false;
        }

        // Reached only when a widget was created, so every registered input also has a visible
        // row.
        container.addView(styledViewPair.second);

        return true;
    }

    //Listeners
    /**
     * Define sign up result behavior.
     */
    private class RegistrationAuthCallback implements BaseDialogFragment.AuthDialogCallback {

        @Override
        public void onSuccess() {
            //Do nothing
        }

        @Override
        public void onFail() {
            // Lets the user submit again after a failed sign-up; a success leaves the button
            // disabled.
            signUpButton.setEnabled(true);
        }
    }

}
