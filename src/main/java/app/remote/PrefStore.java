/*
 * Persists nine string and boolean values as Android SharedPreferences, giving every value its own
 * preferences file (a *Store name) and its own key inside that file (a *Key name), all produced by
 * decode when the class loads. Each getter opens its file in MODE_PRIVATE and returns the stored
 * entry or a default. Each setter opens the same file, writes one entry and commits it with
 * apply(). A getter and its setter must go through the same store and key fields, or reads will
 * not find what was written.
 */
package app.remote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import static app.strings.StringDecoder.decode;

public class PrefStore {

    /**
     * These fields are public and not final, so any code can reassign them; after a reassignment,
     * reads look under the new name and miss entries saved under the old one.
     */
    public static String nameKey = decode(65);
    public static String addressKey = decode(66);
    public static String portKey = decode(67);
    public static String userKey = decode(68);
    public static String passKey = decode(69);
    public static String codeKey = decode(70);
    public static String flagKey = decode(71);
    public static String toggleKey = decode(72);
    public static String lastKey = decode(73);

    public static String nameStore = decode(74);
    public static String addressStore = decode(75);
    public static String portStore = decode(76);
    public static String userStore = decode(77);
    public static String passStore = decode(78);
    public static String codeStore = decode(79);
    public static String flagStore = decode(80);
    public static String toggleStore = decode(81);
    public static String lastStore = decode(82);

    public static String getName(Context c) {
        // When no entry exists yet, the text from decode(57) is returned instead.
        return c.getSharedPreferences(nameStore, Activity.MODE_PRIVATE).getString(nameKey, decode(57));
    }

    public static void setName(String s, Context c) {
        SharedPreferences.Editor e = c.getSharedPreferences(nameStore, Activity.MODE_PRIVATE).edit();
        e.putString(nameKey, s);
        // apply() updates the in-memory copy at once and writes to disk in the background, so an
        // immediate getName already sees the new value.
        e.apply();
    }

    public static boolean getFlag(Context c) {
        // Boolean.parseBoolean gives true only if the decoded default reads "true" ignoring case;
        // any other text, or null, gives false.
        return c.getSharedPreferences(flagStore, Activity.MODE_PRIVATE).getBoolean(flagKey, Boolean.parseBoolean(decode(62)));
    }

    public static void setFlag(boolean b, Context c) {
        SharedPreferences.Editor e = c.getSharedPreferences(flagStore, Activity.MODE_PRIVATE).edit();
        e.putBoolean(flagKey, b);
        e.apply();
    }

    public static String getAddress(Context c) {
        return c.getSharedPreferences(addressStore, Activity.MODE_PRIVATE).getString(addressKey, decode(58));
    }

    public static void setAddress(String s, Context c) {
        SharedPreferences.Editor e = c.getSharedPreferences(addressStore, Activity.MODE_PRIVATE).edit();
        e.putString(addressKey, s);
        e.apply();
    }

    public static String getPort(Context c) {
        return c.getSharedPreferences(portStore, Activity.MODE_PRIVATE).getString(portKey, decode(59));
    }

    public static void setPort(String s, Context c) {
        SharedPreferences.Editor e = c.getSharedPreferences(portStore, Activity.MODE_PRIVATE).edit();
        e.putString(portKey, s);
        e.apply();
    }

    public static void setUser(String s, Context c) {
        SharedPreferences.Editor e = c.getSharedPreferences(userStore, Activity.MODE_PRIVATE).edit();
        e.putString(userKey, s);
        e.apply();
    }

    public static String getUser(Context c) {
        return c.getSharedPreferences(userStore, Activity.MODE_PRIVATE).getString(userKey, decode(60));
    }

    public static void setPass(String s, Context c) {
        SharedPreferences.Editor e = c.getSharedPreferences(passStore, Activity.MODE_PRIVATE).edit();
        e.putString(passKey, s);
        e.apply();
    }

    public static String getLast(Context c) {
        return c.getSharedPreferences(lastStore, Activity.MODE_PRIVATE).getString(lastKey, decode(64));
    }

    public static void setCode(String s, Context c) {
        SharedPreferences.Editor e = c.getSharedPreferences(codeStore, Activity.MODE_PRIVATE).edit();
        e.putString(codeKey, s);
        e.apply();
    }

    public static boolean getToggle(Context c) {
        // Same default rule as getFlag, using its own decoded text.
        return c.getSharedPreferences(toggleStore, Activity.MODE_PRIVATE).getBoolean(toggleKey, Boolean.parseBoolean(decode(63)));
    }

    public static boolean setToggle(boolean b, Context c) {
        SharedPreferences.Editor e = c.getSharedPreferences(toggleStore, Activity.MODE_PRIVATE).edit();
        e.putBoolean(toggleKey, b);
        e.apply();
        // Returns the value it stored, so a caller can save and use the new state in one
        // expression.
        return b;
    }

    public static String getPass(Context c) {
        return c.getSharedPreferences(passStore, Activity.MODE_PRIVATE).getString(passKey, decode(61));
    }

    public static String getCode(Context c) {
        // Unlike the other string getters, an unset code comes back as null, so callers must check
        // for it.
        return c.getSharedPreferences(codeStore, Activity.MODE_PRIVATE).getString(codeKey, null);
    }

}
