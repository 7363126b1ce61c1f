/*
 * Holds one provider's enabled flag and field list as parsed by Gson. It can reorder that list in
 * place so the email field comes first and the password field second, adding default fields built
 * from string resources when either is missing.
 */
package com.quadafen.identityauth.model.gson;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.quadafen.identityauth.R;

import java.util.List;

public class ProviderSettings {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("fields")
    private List<ProviderField> fields;

    public boolean getEnabled() {
        return enabled;
    }

    public List<ProviderField> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return "Enabled : " + enabled +
                "\nFields : " + fields +
                "\n";
    }

    public void sortProviderFields(Context context) {
        int passwordIndex = -1;
        int emailIndex = -1;

        // get indexes
        for (int index = 0; index < fields.size(); index++) {
            ProviderField field = fields.get(index);

            // Only the first field of each type is found and moved; later fields of the same type
            // stay where they are.
            if (passwordIndex < 0 && field.getFieldType().equals("password")) {
                passwordIndex = index;
            } else if (emailIndex < 0 && field.getFieldType().equals("email")) {
                emailIndex = index;
            } else if (passwordIndex >= 0 && emailIndex >= 0) {
                break;
            }
        }

        // move email to first index
        if (emailIndex < 0) {
            // The default email regex asks only for text, an @, more text, a dot and more text. It
            // passes the invalid-email text as both the missing and the validation message.
            ProviderField emailField = ProviderField.create("email", "email", true, "^.+@.+\\..+$", ProviderFieldTranslations.create(context.getString(R.string.vip_dialog_email_label), context.getString(R.string.vip_dialog_invalid_email), context.getString(R.string.vip_dialog_invalid_email)));
            fields.add(0, emailField);
        } else if (emailIndex != 0) {
            ProviderField emailField = fields.get(emailIndex);
            fields.remove(emailIndex);
            fields.add(0, emailField);
        }

        // move password to second index; moving email may have shifted it
        passwordIndex = -1;
        // For [name, password, email], moving email gives [email, name, password], so password is
        // found at 2 and moved to 1: [email, password, name].
        for (int index = 0; index < fields.size() && passwordIndex < 0; index++) {
            if (fields.get(index).getFieldType().equals("password")) {
                passwordIndex = index;
            }
        }
        if (passwordIndex < 0) {
            ProviderField passwordField = ProviderField.create("password", "password", true, null, ProviderFieldTranslations.create(context.getString(R.string.vip_dialog_password_label), context.getString(R.string.vip_dialog_invalid_password), context.getString(R.string.vip_dialog_invalid_password)));
            // Index 1 is always valid here because the email step leaves at least one element. An
            // empty list ends as [email, password].
            fields.add(1, passwordField);
        } else if (passwordIndex != 1) {
            ProviderField passwordField = fields.get(passwordIndex);
            fields.remove(passwordIndex);
            fields.add(1, passwordField);
        }
    }
}
