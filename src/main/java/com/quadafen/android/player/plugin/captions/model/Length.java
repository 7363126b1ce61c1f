package com.quadafen.android.player.plugin.captions.model;

import java.io.Serializable;

/**
 * A length as caption documents write it: a number and a unit, such as 10%, 12px or 1.5em. A
 * number without a known unit has the unit UNDEFINED.
 */
public class Length implements Serializable {
    private final float value;
    private final StyledElement.Unit unit;

    /**
     * @throws NumberFormatException when the text does not start with a number.
     */
    public Length(String length) {
        String text = length.trim();
        int end = 0;
        while (end < text.length() && "+-.0123456789".indexOf(text.charAt(end)) >= 0) end++;
        value = Float.parseFloat(text.substring(0, end));
        switch (text.substring(end).trim().toLowerCase()) {
            case "%":
                unit = StyledElement.Unit.PERCENT;
                break;
            case "px":
                unit = StyledElement.Unit.PX;
                break;
            case "em":
                unit = StyledElement.Unit.EMS;
                break;
            default:
                unit = StyledElement.Unit.UNDEFINED;
        }
    }

    public float getValue() {
        return value;
    }

    public StyledElement.Unit getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        return value + " " + unit;
    }
}
