/*
 * Lists the input kinds a registration field can have and maps each wire name from the settings
 * JSON to its constant.
 */
package com.quadafen.identityauth.model.registration;

public enum FieldType {
    TEXT("text"),
    DATE("date"),
    INT("int"),
    BOOLEAN("boolean"),
    IMPLICIT_BOOLEAN("implicitBoolean"),
    TERMS_OF_SERVICE("termsOfService"),
    GENDER("gender"),
    EMAIL("email"),
    PASSWORD("password");

    /**
     * Holds the same text that getFieldTypeByTypeName matches for this constant.
     */
    private String type;

    FieldType(String type) {
        this.type = type;
    }

    /**
     * Matching is exact and case-sensitive: "text" gives TEXT, while "Text" or any unknown name
     * gives null. A null typeName throws NullPointerException because a switch on a String
     * dereferences it.
     */
    public static FieldType getFieldTypeByTypeName(String typeName) {
        FieldType fieldType = null;

        switch (typeName) {
            case "text":
                fieldType = TEXT;
                break;
            case "date":
                fieldType = DATE;
                break;
            case "int":
                fieldType = INT;
                break;
            case "boolean":
                fieldType = BOOLEAN;
                break;
            case "termsOfService":
                fieldType = TERMS_OF_SERVICE;
                break;
            case "implicitBoolean":
                fieldType = IMPLICIT_BOOLEAN;
                break;
            case "gender":
                fieldType = GENDER;
                break;
            case "email":
                fieldType = EMAIL;
                break;
            case "password":
                fieldType = PASSWORD;
                break;
        }

        return fieldType;
    }
}
