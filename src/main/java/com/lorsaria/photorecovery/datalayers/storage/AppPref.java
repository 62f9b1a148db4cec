/*
 * Wraps two private SharedPreferences files, a main one and a hint one, behind a process-wide
 * singleton with typed getters and setters. getInstance must be called first: the Context from the
 * first call builds the instance, and Contexts passed later are ignored. The generic getValue and
 * setValue overloads take keys supplied by the caller. Named methods cover fixed keys for the date
 * range, minimum file size, storage path and lock settings. Every write goes through a reused
 * editor and is committed synchronously, so the value is saved before the setter returns.
 */
package com.lorsaria.photorecovery.datalayers.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Store data in shared preferences.
 */
public final class AppPref {

    /**
     * Name of the main preference file; every getter and setter except the Hint pair uses it.
     */
    private static final String PREF_NAME = "user_data";
    /**
     * A separate file for hint flags, so clear() on the main file leaves them untouched.
     */
    private static final String PREF_HINT_NAME = "app_hint_data";
    private final String MIN_DATE = "min_date";
    private final String MAX_DATE = "max_date";
    private final String IS_LOCK_SET = "is_lock_set";
    private final String IS_SECURITY_ON = "is_security_on";
    private final String SECURITY_QUE = "security_question";
    private final String SECURITY_ANSWER = "security_answer";
    private final String IS_PATTERN = "is_pattern";
    private final String PIN_VAL = "pin_value";
    private final String PATTERN_VAL = "pattern_value";
    private static final String MIN_FILE_SIZE = "min_file_size";
    private static final String DEFAULT_STORAGE_FOLDER_PATH = "def_storage_path";
    /**
     * Static, yet assigned in the instance constructor, so it is only usable after getInstance has
     * run once.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences sharedPreferencesHint;
    private static AppPref instance;
    /**
     * Created once in the constructor and reused for every write, rather than calling edit() in
     * each setter.
     */
    private SharedPreferences.Editor edit;
    private SharedPreferences.Editor editHint;
    /**
     * Public key strings that callers can pass to the generic getValue and setValue overloads,
     * unlike the private keys above, which only the named methods use.
     */
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS_KEY";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String REMOVE_ADS_KEY = "REMOVE_ADS_KEY";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET_KEY";
    public static final String IS_STATUS_CHANGED = "isStatusChanged";
    public static final String IS_FROM_PLAY_STORE = "IS_FROM_PLAY_STORE";

    private AppPref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        edit = sharedPreferences.edit();

        sharedPreferencesHint = context.getSharedPreferences(PREF_HINT_NAME,
                Context.MODE_PRIVATE);
        editHint = sharedPreferencesHint.edit();
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and each build an instance;
     * the Context passed on later calls is not used.
     */
    public static synchronized AppPref getInstance(Context context) {
        if (null == instance) {
            instance = new AppPref(context);
        }
        return instance;
    }

    /**
     * Each overload reads the main file; if a key was stored with a different type,
     * SharedPreferences throws ClassCastException instead of returning the default.
     */
    public String getValue(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public int getValue(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public long getValue(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Only boolean values are read from or written to the hint file, through this method and
     * setHintValue.
     */
    public boolean getHintValue(String key, boolean defValue) {
        return sharedPreferencesHint.getBoolean(key, defValue);
    }

    public float getValue(String key, float defValue) {
        return sharedPreferences.getFloat(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return sharedPreferences.getStringSet(key, defValue);
    }

    /**
     * Returns defValue when no minimum date has been saved; the unit is whatever the caller passed
     * to setMinDate.
     */
    public long getMinDate(long defValue) {
        return sharedPreferences.getLong(MIN_DATE, defValue);
    }

    public long getMaxDate(long defValue) {
        return sharedPreferences.getLong(MAX_DATE, defValue);
    }

    public int getMinFileSize(int defValue) {
        return sharedPreferences.getInt(MIN_FILE_SIZE, defValue);
    }

    public String getDefaultStorageFolderPath(String defValue) {
        return sharedPreferences.getString(DEFAULT_STORAGE_FOLDER_PATH, defValue);
    }

    public boolean isLockSet(boolean defValue) {
        return sharedPreferences.getBoolean(IS_LOCK_SET, defValue);
    }

    public boolean isSecurityOn(boolean defValue) {
        return sharedPreferences.getBoolean(IS_SECURITY_ON, defValue);
    }

    public String getSecurityQuestion(String defValue) {
        return sharedPreferences.getString(SECURITY_QUE, defValue);
    }

    public String getSecurityAnswer(String defValue) {
        return sharedPreferences.getString(SECURITY_ANSWER, defValue);
    }

    public boolean isPatternSet(boolean defValue) {
        return sharedPreferences.getBoolean(IS_PATTERN, defValue);
    }

    public String getPinValue(String defValue) {
        return sharedPreferences.getString(PIN_VAL, defValue);
    }

    public String getPatternValue(String defValue) {
        return sharedPreferences.getString(PATTERN_VAL, defValue);
    }

    public void setValue(String key, String val) {
        // commit blocks until the write finishes and returns a success flag, which is discarded
        // here and in every other setter.
        edit.putString(key, val).commit();
    }

    public void setValue(String key, int val) {
        edit.putInt(key, val).commit();
    }

    public void setValue(String key, long val) {
        edit.putLong(key, val).commit();
    }

    public void setValue(String key, boolean val) {
        edit.putBoolean(key, val).commit();
    }

    public void setHintValue(String key, boolean val) {
        editHint.putBoolean(key, val).commit();
    }

    public void setValue(String key, float val) {
        edit.putFloat(key, val).commit();
    }

    public void setStringSet(String key, Set<String> val) {
        edit.putStringSet(key, val).commit();
    }

    /**
     * Removes every key from the main file only, including the lock, PIN, pattern and security
     * values; hint flags survive.
     */
    public void clear() {
        edit.clear().commit();
    }

    public void setMinDate(long minDate) {
        edit.putLong(MIN_DATE, minDate).commit();
    }

    public void setMaxDate(long maxDate) {
        edit.putLong(MAX_DATE, maxDate).commit();
    }

    public void setMinFileSize(int minSize) {
        edit.putInt(MIN_FILE_SIZE, minSize).commit();
    }

    public void setDefaultStoragePath(String defaultStoragePath) {
        edit.putString(DEFAULT_STORAGE_FOLDER_PATH, defaultStoragePath).commit();
    }

    /**
     * setIsLockSet, setIsPattern, setPinValue and setPatternValue each write one key on their own;
     * no method here updates these related keys together.
     */
    public void setIsLockSet(boolean flag) {
        edit.putBoolean(IS_LOCK_SET, flag).commit();
    }

    public void setIsSecurityOn(boolean flag) {
        edit.putBoolean(IS_SECURITY_ON, flag).commit();
    }

    public void setSecurityQuestion(String question) {
        edit.putString(SECURITY_QUE, question).commit();
    }

    public void setSecurityAnswer(String answer) {
        edit.putString(SECURITY_ANSWER, answer).commit();
    }

    public void setIsPattern(boolean flag) {
        edit.putBoolean(IS_PATTERN, flag).commit();
    }

    public void setPinValue(String pin) {
        edit.putString(PIN_VAL, pin).commit();
    }

    public void setPatternValue(String pattern) {
        edit.putString(PATTERN_VAL, pattern).commit();
    }
}
