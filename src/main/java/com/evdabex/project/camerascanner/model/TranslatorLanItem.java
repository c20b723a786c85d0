package com.evdabex.project.camerascanner.model;

/**
 * A translation language as listed in one UI language: code ("auto" or the translator's code),
 * its display name, and languageCode, the UI language the list was fetched in. The key is
 * languageCode + "_" + code, so storing a list again replaces its rows. isSelected is not stored.
 * greenDAO entity (TranslatorLanItemDao).
 */
public class TranslatorLanItem {

    private String code;
    private String name;
    private String languageCode;
    private transient boolean isSelected;

    public TranslatorLanItem(String code, String name, String languageCode) {
        this.code = code;
        this.name = name;
        this.languageCode = languageCode;
    }

    public TranslatorLanItem() {
    }

    public String getId() {
        return languageCode + "_" + code;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
