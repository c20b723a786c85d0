/*
 * Converts a list of strings to one JSON array string for a database column and back, turning a
 * null or unparseable value into an empty list.
 */
package com.evdabex.project.camerascanner.model;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** Stores DocItem.imgList as one JSON array column (greenDAO converter). */
public class StringListConverter implements PropertyConverter<ArrayList<String>, String> {

    @Override
    public ArrayList<String> convertToEntityProperty(String databaseValue) {
        // The list is created before any checks, so null input and unparseable JSON both return an
        // empty list, never null.
        ArrayList<String> list = new ArrayList<>();
        if (databaseValue == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(databaseValue);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // an unreadable column gives an empty list
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(ArrayList<String> entityProperty) {
        // A null list stays null, so the column is NULL. For example, a list holding "a.jpg"
        // becomes ["a.jpg"].
        return entityProperty == null ? null : new JSONArray(entityProperty).toString();
    }
}
