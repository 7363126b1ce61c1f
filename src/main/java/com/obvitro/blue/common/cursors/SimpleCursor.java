/*
 * Each getter maps the column index to a name through getColumnName, then looks that name up in
 * the ContentValues at the current position. AbstractCursor keeps the position through its move
 * methods, and getCount reports the list size.
 */
package com.obvitro.blue.common.cursors;

import android.content.ContentValues;
import android.database.AbstractCursor;

import java.util.List;

/**
 * A cursor over a list of {@link ContentValues}, one per row, reading columns by name.
 */
public class SimpleCursor extends AbstractCursor {
    
    /**
     * Stored without copying, so later changes to the list show through the cursor.
     */
    private final List<ContentValues> objects;
    /**
     * The array order sets the index-to-name mapping. A name absent from a row reads as null.
     */
    private final String[] columnNames;
    
    public SimpleCursor(List<ContentValues> objects, String[] columns) {
        this.objects = objects;
        this.columnNames = columns;
    }
    
    @Override
    public int getCount() {
        return objects.size();
    }
    
    @Override
    public String[] getColumnNames() {
        return columnNames;
    }
    
    @Override
    public String getString(int column) {
        // AbstractCursor starts at position -1, so reading before a move such as moveToFirst makes
        // the list lookup throw IndexOutOfBoundsException.
        String key = getColumnName(column);
        return objects.get(getPosition()).getAsString(key);
    }
    
    @Override
    public short getShort(int column) {
        String key = getColumnName(column);
        // getAsShort returns a Short that is unboxed here, so a missing or unconvertible value
        // throws NullPointerException. The int, long, float and double getters behave the same
        // way.
        return objects.get(getPosition()).getAsShort(key);
    }
    
    @Override
    public int getInt(int column) {
        String key = getColumnName(column);
        return objects.get(getPosition()).getAsInteger(key);
    }
    
    @Override
    public long getLong(int column) {
        String key = getColumnName(column);
        return objects.get(getPosition()).getAsLong(key);
    }
    
    @Override
    public float getFloat(int column) {
        String key = getColumnName(column);
        return objects.get(getPosition()).getAsFloat(key);
    }
    
    @Override
    public double getDouble(int column) {
        String key = getColumnName(column);
        return objects.get(getPosition()).getAsDouble(key);
    }
    
    @Override
    public boolean isNull(int column) {
        String key = getColumnName(column);
        // True both for a stored null and for a name the row lacks, since ContentValues.get
        // returns null in either case.
        return objects.get(getPosition()).get(key) == null;
    }
}
