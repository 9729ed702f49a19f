// Stand-in for Firebase Remote Config, whose values come from Google's servers: with no server
// here, nothing is fetched and each value is the in-app default the app set.
package com.google.firebase.remoteconfig;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults; each value is kept as its string form. */
    public void setDefaultsAsync(Map<String, Object> defaultsMap) {
        // Applies at once and returns nothing; the SDK's setDefaultsAsync returns a Task that
        // completes when they are set.
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /** True for "1", "true", "t", "yes", "y" and "on" (any case); false otherwise or if missing. */
    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    /** The value as a long; 0 if it is missing or not a whole number. */
    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The value as a string; "" if it is missing. */
    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
