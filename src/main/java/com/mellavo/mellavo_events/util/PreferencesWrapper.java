/*
 * Static helpers keep app and event state in Android SharedPreferences, spread over three stores:
 * a private base file, a per-event file named after the current event code, and the default
 * preferences. The event code, stub and locale live in the base file. Cached content, update
 * stamps, colors, camera filter URLs, counters and flags live in the per-event file, which each
 * event-scoped call finds afresh through getEventCode, so storing a new code redirects later
 * calls. Remote-config flags, info toggles, labels, billing values and menu ids live in the
 * default store. Most writers commit synchronously and return whether it succeeded.
 */
package com.mellavo.mellavo_events.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.aplit.dev.utilities.FormatUtility;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mellavo.eesylib.util.DebugLog;
import com.mellavo.mellavo_events.data.model.Colors;
import com.mellavo.mellavo_events.data.model.Stub;

/**
 * Holds no instance state: every member is static, and each call reopens the SharedPreferences it
 * needs through the Context it is given, so nothing is cached between calls.
 */
public class PreferencesWrapper {

    /**
     * Base file name; per-event files use it as a prefix followed by a hyphen and the event code.
     */
    private static final String PREFERENCE_FILE_NAME = "preferenceFilename";
    /**
     * The stub label and count are kept in the base file, so changing the event code does not
     * switch them to another set of values.
     */
    private static final String USER_STUB_LABEL = "userStubLabel";
    private static final String USER_STUB_VALUE = "userStubValue";
    /**
     * The event code is stored in the base file, and its value chooses which per-event file every
     * event-scoped method opens.
     */
    private static final String EVENT_CODE = "eventCode";
    /**
     * Locale is kept in the base file, so it stays in place when the event code changes and when
     * event data is cleared.
     */
    private static final String LOCALE_LANGUAGE = "localeLanguage";
    /**
     * Last-update stamps are longs in the per-event file, and compareLastUpdate only ever moves
     * them forward.
     */
    private static final String LAST_UPDATE_AGENDA = "lastUpdateAgenda";
    private static final String LAST_UPDATE_PROPERTIES = "lastUpdateProperties";
    private static final String LAST_UPDATE_FEATURES = "lastUpdateFeatures";
    private static final String LAST_UPDATE_TABS = "lastUpdateTabs";
    /**
     * Cached content strings live in the per-event file. The agenda key also gets its start and
     * end times appended, so each time window has its own entry.
     */
    private static final String CONTENT_AGENDA = "contentAgenda";
    private static final String CONTENT_PROPERTIES = "contentProperties";
    private static final String CONTENT_INFO_FEATURES = "contentInfoFeatures";
    private static final String CONTENT_PROF_FEATURES = "contentProfFeatures";
    private static final String CONTENT_TABS = "contentTabs";
    /**
     * Frames count is per event and reads as 1 when unset.
     */
    private static final String CAMERA_FRAMES_COUNT = "cameraFramesCount";
    /**
     * These ten URL keys hold a port and a thumb entry for each of the five slots F0 to F4. All
     * are written through setPreferencesString into the per-event file and blanked together by
     * clearCameraFilters.
     */
    private static final String CAMERA_FILTER_F0_PORT_URL = "f0PortUrlKey";
    private static final String CAMERA_FILTER_F0_THUMB_URL = "f0ThumbUrlKey";
    private static final String CAMERA_FILTER_F1_PORT_URL = "f1PortUrlKey";
    private static final String CAMERA_FILTER_F1_THUMB_URL = "f1ThumbUrlKey";
    private static final String CAMERA_FILTER_F2_PORT_URL = "f2PortUrlKey";
    private static final String CAMERA_FILTER_F2_THUMB_URL = "f2ThumbUrlKey";
    private static final String CAMERA_FILTER_F3_PORT_URL = "f3PortUrlKey";
    private static final String CAMERA_FILTER_F3_THUMB_URL = "f3ThumbUrlKey";
    private static final String CAMERA_FILTER_F4_PORT_URL = "f4PortUrlKey";
    private static final String CAMERA_FILTER_F4_THUMB_URL = "f4ThumbUrlKey";
    /**
     * Color keys hold hex text with every '#' removed; getIntColor adds one back when parsing.
     */
    private static final String COLOR_PRIMARY = "colorPrimary";
    private static final String COLOR_SECONDARY = "colorSecondary";
    private static final String COLOR_ONGOING = "colorOnGoing";
    private static final String COLOR_HEADER_TITLE = "colorHeaderTitle";
    private static final String COLOR_HEADER_LABEL = "colorHeaderLabel";
    /**
     * One-way flags: their setters only ever store true, and clearAllEventData leaves them alone,
     * so only a different event code, pointing at another file, shows them as unset.
     */
    private static final String FIRST_CONTACT_DETAILS = "firstContactDetails";
    private static final String FIRST_TIP = "firstTip";
    /**
     * Stores seconds since the epoch, written by setTimestamp.
     */
    private static final String LAST_TIMESTAMP = "lastTimestamp";
    /**
     * Public, unlike the other keys. It names a value in the default store, and isPushNotifEnabled
     * reads it with a default of true.
     */
    public static final String SETTINGS_PUSH_NOTIF = "pref_key_pushnotif";

    /*
            SHARED PREFERENCES METHODS
         */

    private static SharedPreferences getSharedPreferencesMethod(Context context) {
        // A null extension selects the base file, which holds the event code, stub and locale.
        return getSharedPreferencesMethod(context, null);
    }

    /**
     * Returns null for a null context. Otherwise it opens the base file name, adding "-" plus the
     * extension only when the extension passes FormatUtility.isValidTrim, so an extension that
     * fails the check puts event-scoped data into the base file itself.
     */
    private static SharedPreferences getSharedPreferencesMethod(Context context, String extension) {
        SharedPreferences rv = null;

        if (context != null) {
            DebugLog.w(context, "getSharedPreferencesMethod extension:" + ((extension != null) ? extension : "NULL") + "***");

            // With extension "ABC" the file is "preferenceFilename-ABC"; MODE_PRIVATE limits the
            // file to this app.
            rv = context.getSharedPreferences(PREFERENCE_FILE_NAME + ((FormatUtility.isValidTrim(extension)) ? ("-" + extension) : ("")), Context.MODE_PRIVATE);
        }

        return rv;
    }

    /**
     * The default store holds remote config, info toggles, labels, billing, menu ids and the push
     * setting, and clearAllOnLogout wipes it entirely. Returns null for a null context.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        SharedPreferences rv = null;

        if (context != null) {
            rv = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return rv;
    }

    /**
     * Writes to the per-event file of whatever event code is stored at the moment of the call.
     * commit blocks until the write is done and returns whether it succeeded, and passing a null
     * value removes the key, as Editor.putString treats null that way.
     */
    public static boolean setPreferencesString(Context context, String key, String value) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setPreferencesString key:" + ((key != null) ? key : "NULL") + "|value:" + ((value != null) ? value : "NULL") + "***");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit().putString(key, value)
                .commit();

        return rv;
    }

    /**
     * Reads from the same per-event file that setPreferencesString writes. A null context and a
     * missing key both give the empty string, so callers cannot tell them apart.
     */
    public static String getPreferencesString(Context context, String key) {
        String rv = "";

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context, getEventCode(context)).getString(key, "");

        DebugLog.w(context, "getPreferencesString key:" + key + "|value:" + rv + "***");

        return rv;
    }

    /**
     * Wipes the whole default store first, using apply, which is asynchronous and reports nothing.
     * This also removes the remote-config flags, so isConfigSet returns false until saveConfig
     * runs again; after that the event data is cleared.
     */
    public static void clearAllOnLogout(Context context) {
        getDefaultSharedPreferences(context).edit().clear().apply();
        clearAllEventData(context);
    }

    /**
     * Blanks the current event's camera filters, colors and tabs cache, resets the stub in the
     * base file, and then clears the event code. Every step runs even if an earlier one fails,
     * because &= does not short-circuit, and the result is true only when all five return true.
     * setContentTabs returns false when the tabs are already empty, so that case also yields
     * false. Agenda, properties, features, frames count, counters and flags stay in the event's
     * file.
     */
    public static boolean clearAllEventData(Context context) {
        boolean rv = true;

        DebugLog.w(context, "clearAllEventData");

        rv &= clearCameraFilters(context);
        rv &= clearColors(context);
        rv &= clearStub(context);
        rv &= setContentTabs(context, "");
        // Cleared last, so the steps above reach the current event's own file.
        rv &= clearEventCode(context);

        DebugLog.w(context, "clearAllEventData success:" + rv + "***");

        return rv;
    }

    /*
     * stub
     */

    public static boolean setStub(Context context, Stub stub) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        if (stub == null) {
            return rv;
        }

        DebugLog.w(context, "setStub stub:" + ((stub != null) ? (stub.label + "--" + stub.value) : "NULL") + "***");

        rv = getSharedPreferencesMethod(context).edit()
                .putString(USER_STUB_LABEL, stub.label)
                .putInt(USER_STUB_VALUE, stub.value)
                .commit();

        return rv;
    }

    /**
     * Returns null for a null context, or when the stored label fails FormatUtility.isValidTrim
     * and the count is not positive. For example, any label with count 3 yields a Stub, and so
     * does a label that passes the check with count 0.
     */
    public static Stub getStub(Context context) {
        Stub rv = null;

        if (context == null) {
            return rv;
        }

        String label = getSharedPreferencesMethod(context).getString(USER_STUB_LABEL, "");
        // A missing count reads as 0.
        int value = getSharedPreferencesMethod(context).getInt(USER_STUB_VALUE, 0);

        if (FormatUtility.isValidTrim(label) || value > 0) {
            rv = new Stub(label, value);
        }

        DebugLog.w(context, "getStub stub:" + ((rv != null) ? (rv.label + "--" + rv.value) : "NULL") + "***");

        return rv;
    }

    /**
     * Rebuilds the stub from the stored values even when nothing was stored, so the outcome
     * depends on Stub.decrement. Because of &&, setStub runs only when decrement returns true, so
     * the method returns true only when both the decrement and the commit succeed.
     */
    public static boolean decrementStub(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        String label = getSharedPreferencesMethod(context).getString(USER_STUB_LABEL, "");
        int value = getSharedPreferencesMethod(context).getInt(USER_STUB_VALUE, 0);

        Stub stub = new Stub(label, value);

        // The decremented stub is stored, so the next read sees one use fewer.
        rv |= stub.decrement() && setStub(context, stub);

        return rv;
    }

    /**
     * Overwrites rather than removes, leaving an empty label and 0 in the base file, which getStub
     * reads back like any stored values. The null-context check comes from setStub, which returns
     * false in that case.
     */
    public static boolean clearStub(Context context) {
        boolean rv = false;
        Stub stub = new Stub("", 0);

        rv |= setStub(context, stub);

        return rv;
    }

    /*
     * event code
     */

    public static boolean setEventCode(Context context, String eventCode) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        if (!FormatUtility.isValidTrim(eventCode)) {
            return rv;
        }

        DebugLog.w(context, "setEventCode eventCode:" + eventCode + "***");

        rv = getSharedPreferencesMethod(context).edit().putString(EVENT_CODE, eventCode)
                .commit();

        return rv;
    }

    /**
     * Event-scoped methods call this once per read or write, so each of them also costs a
     * base-file lookup and a log line. A null context gives the empty string.
     */
    public static String getEventCode(Context context) {
        String rv = "";

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context).getString(EVENT_CODE, "");

        DebugLog.w(context, "getEventCode eventCode:" + rv + "***");

        return rv;
    }

    /**
     * Writes the empty string directly, skipping setEventCode's check. After this, event-scoped
     * calls open whichever file getSharedPreferencesMethod chooses for that value.
     */
    public static boolean clearEventCode(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "clearEventCode");

        rv = getSharedPreferencesMethod(context).edit().putString(EVENT_CODE, "").commit();

        return rv;
    }

    /*
     * locale language
     */

    public static boolean setLocaleLanguage(Context context, String language) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        if (!FormatUtility.isValidTrim(language)) {
            return rv;
        }

        DebugLog.w(context, "setLocaleLanguage language:" + language + "***");

        rv = getSharedPreferencesMethod(context).edit().putString(LOCALE_LANGUAGE, language)
                .commit();

        return rv;
    }

    /**
     * Returns the empty string when no locale is stored or the context is null.
     */
    public static String getLocaleLanguage(Context context) {
        String rv = "";

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context).getString(LOCALE_LANGUAGE, "");

        DebugLog.w(context, "getLocaleLanguage language:" + rv + "***");

        return rv;
    }

    /*
     * last update
     */

    private static boolean setLastUpdate(Context context, String key, long timestamp) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setLastUpdate key:" + ((key != null) ? key : "NULL") + "|timestamp:" + timestamp + "***");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit()
                .putLong(key, timestamp).commit();

        return rv;
    }

    /**
     * Stores newTimestamp only when it is strictly greater than the stored stamp, and returns true
     * only if that store commits. A missing stamp reads as -1, so the first stamp of 0 or more is
     * always recorded. For example, with 100 stored, 150 is stored and true returned, while 100 or
     * 90 leaves 100 and returns false. Each event file keeps its own stamps, so a new code starts
     * again from -1.
     */
    public static boolean compareLastUpdate(Context context, String key, long newTimestamp) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        long timestamp = getSharedPreferencesMethod(context, getEventCode(context)).getLong(key, -1L);

        DebugLog.w(context, "compareLastUpdate key:" + ((key != null) ? key : "NULL") + "|newTimestamp:" + newTimestamp + "|timestamp:" + timestamp + "***");

        if (timestamp < newTimestamp) {
            rv = setLastUpdate(context, key, newTimestamp);
            DebugLog.w(context, "compareLastUpdate setLastUpdate:" + rv + "***");
        } else {
            DebugLog.w(context, "compareLastUpdate setLastUpdate:false" + "***");
        }

        return rv;
    }

    /**
     * Each content kind has its own stamp key, so advancing the agenda stamp leaves the
     * properties, features and tabs stamps untouched; the four wrappers only fix the key.
     */
    public static boolean compareLastUpdateAgenda(Context context, long newTimestamp) {
        return compareLastUpdate(context, LAST_UPDATE_AGENDA, newTimestamp);
    }

    public static boolean compareLastUpdateProperties(Context context, long newTimestamp) {
        return compareLastUpdate(context, LAST_UPDATE_PROPERTIES, newTimestamp);
    }

    public static boolean compareLastUpdateFeatures(Context context, long newTimestamp) {
        return compareLastUpdate(context, LAST_UPDATE_FEATURES, newTimestamp);
    }

    public static boolean compareLastUpdateTabs(Context context, long newTimestamp) {
        return compareLastUpdate(context, LAST_UPDATE_TABS, newTimestamp);
    }

    /*
     * content
     */

    public static boolean setContent(Context context, String key, String content) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setContent key:" + ((key != null) ? key : "NULL") + "|content:" + ((content != null) ? content : "NULL") + "***");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit()
                .putString(key, content).commit();

        return rv;
    }

    /**
     * A null context returns null, while a missing key returns the empty string; the setContent*
     * wrappers compare new content against this result.
     */
    public static String getContent(Context context, String key) {
        String rv = null;

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context, getEventCode(context)).getString(key, "");

        DebugLog.w(context, "getContent key:" + ((key == null) ? "NULL" : key) + "|content:" + ((rv != null) ? rv : "NULL") + "***");

        return rv;
    }

    /**
     * The key embeds the window: timeStart 1000 and timeEnd 2000 give "contentAgenda-1000-2000",
     * and getContentAgenda needs the same two numbers to find it. Returns true only when the
     * content differed and the commit succeeded, so false means either unchanged or a failed
     * write.
     */
    public static boolean setContentAgenda(Context context, long timeStart, long timeEnd, String content) {
        boolean rv = false;

        String prevContentAgenda = getContentAgenda(context, timeStart, timeEnd);

        boolean isSameContent = false;

        // If either side is null the contents count as different and the write goes ahead, so a
        // null content always reaches setContent and removes the key.
        if (prevContentAgenda != null && content != null) {
            if (prevContentAgenda.contentEquals(content)) {
                isSameContent = true;
            }
        }

        DebugLog.w(context, "setContentAgenda isSameContent:" + isSameContent + "|timeStart:" + timeStart + "|timeEnd:" + timeEnd + "|content:" + ((content != null) ? content : "NULL") + "***");

        if (!isSameContent) {
            rv |= setContent(context, CONTENT_AGENDA + "-" + timeStart + "-" + timeEnd, content);
        }

        return rv;
    }

    /**
     * Uses the same skip-if-unchanged pattern as setContentAgenda under one fixed key, and costs
     * one extra read before any write.
     */
    public static boolean setContentProperties(Context context, String content) {
        boolean rv = false;

        String prevContentProperties = getContentProperties(context);

        boolean isSameContent = false;

        if (prevContentProperties != null && content != null) {
            if (prevContentProperties.contentEquals(content)) {
                isSameContent = true;
            }
        }

        DebugLog.w(context, "setContentProperties isSameContent:" + isSameContent + "|content:" + ((content != null) ? content : "NULL") + "***");

        if (!isSameContent) {
            rv |= setContent(context, CONTENT_PROPERTIES, content);
        }

        return rv;
    }

    /**
     * Info and prof features have separate content keys but share one stamp, which
     * compareLastUpdateFeatures checks.
     */
    public static boolean setContentInfoFeatures(Context context, String content) {
        boolean rv = false;

        String prevContentFeatures = getContentInfoFeatures(context);

        boolean isSameContent = false;

        if (prevContentFeatures != null && content != null) {
            if (prevContentFeatures.contentEquals(content)) {
                isSameContent = true;
            }
        }

        DebugLog.w(context, "setContentInfoFeatures isSameContent:" + isSameContent + "|content:" + ((content != null) ? content : "NULL") + "***");

        if (!isSameContent) {
            rv |= setContent(context, CONTENT_INFO_FEATURES, content);
        }

        return rv;
    }

    /**
     * Uses the same skip-if-unchanged pattern as setContentInfoFeatures, under
     * CONTENT_PROF_FEATURES.
     */
    public static boolean setContentProfFeatures(Context context, String content) {
        boolean rv = false;

        String prevContentFeatures = getContentProfFeatures(context);

        boolean isSameContent = false;

        if (prevContentFeatures != null && content != null) {
            if (prevContentFeatures.contentEquals(content)) {
                isSameContent = true;
            }
        }

        DebugLog.w(context, "setContentProfFeatures isSameContent:" + isSameContent + "|content:" + ((content != null) ? content : "NULL") + "***");

        if (!isSameContent) {
            rv |= setContent(context, CONTENT_PROF_FEATURES, content);
        }

        return rv;
    }

    /**
     * clearAllEventData calls this with the empty string. When the stored tabs are already empty
     * or missing, getContent returns "" and the comparison matches, so nothing is written and the
     * method returns false.
     */
    public static boolean setContentTabs(Context context, String content) {
        boolean rv = false;

        String prevContentTabs = getContentTabs(context);

        boolean isSameContent = false;

        if (prevContentTabs != null && content != null) {
            if (prevContentTabs.contentEquals(content)) {
                isSameContent = true;
            }
        }

        DebugLog.w(context, "setContentTabs isSameContent:" + isSameContent + "|content:" + ((content != null) ? content : "NULL") + "***");

        if (!isSameContent) {
            rv |= setContent(context, CONTENT_TABS, content);
        }

        return rv;
    }

    /**
     * Builds the key the same way setContentAgenda does, so the start and end values must match
     * exactly.
     */
    public static String getContentAgenda(Context context, long timeStart, long timeEnd) {
        return getContent(context, CONTENT_AGENDA + "-" + timeStart + "-" + timeEnd);
    }

    public static String getContentProperties(Context context) {
        return getContent(context, CONTENT_PROPERTIES);
    }

    public static String getContentInfoFeatures(Context context) {
        return getContent(context, CONTENT_INFO_FEATURES);
    }

    public static String getContentProfFeatures(Context context) {
        return getContent(context, CONTENT_PROF_FEATURES);
    }

    public static String getContentTabs(Context context) {
        return getContent(context, CONTENT_TABS);
    }

    /*
     * frames count
     */

    public static boolean setFramesCount(Context context, int framesCount) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        if (framesCount <= 0) {
            return rv;
        }

        DebugLog.w(context, "setFramesCount framesCount:" + framesCount + "***");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit()
                .putInt(CAMERA_FRAMES_COUNT, framesCount).commit();

        return rv;
    }

    /**
     * Defaults to 1 both for a null context and when the count was never set; clearAllEventData
     * does not reset it.
     */
    public static int getFramesCount(Context context) {
        int rv = 1;

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context, getEventCode(context)).getInt(CAMERA_FRAMES_COUNT, 1);

        DebugLog.w(context, "getFramesCount framesCount:" + rv + "***");

        return rv;
    }

    /**
     * Each slot setter delegates to setPreferencesString, so the URL lands in the current event's
     * file, and a null URL removes the key.
     */
    public static boolean setPortUrlF0(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F0_PORT_URL, url);
    }

    public static boolean setThumbUrlF0(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F0_THUMB_URL, url);
    }

    public static boolean setPortUrlF1(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F1_PORT_URL, url);
    }

    public static boolean setThumbUrlF1(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F1_THUMB_URL, url);
    }

    public static boolean setPortUrlF2(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F2_PORT_URL, url);
    }

    public static boolean setThumbUrlF2(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F2_THUMB_URL, url);
    }

    public static boolean setPortUrlF3(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F3_PORT_URL, url);
    }

    public static boolean setThumbUrlF3(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F3_THUMB_URL, url);
    }

    public static boolean setPortUrlF4(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F4_PORT_URL, url);
    }

    public static boolean setThumbUrlF4(Context context, String url) {
        return setPreferencesString(context, CAMERA_FILTER_F4_THUMB_URL, url);
    }

    /**
     * Slot getters return the empty string when a URL is unset or blanked by clearCameraFilters,
     * the same as never set.
     */
    public static String getPortUrlF0(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F0_PORT_URL);
    }

    public static String getPortUrlF1(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F1_PORT_URL);
    }

    public static String getPortUrlF2(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F2_PORT_URL);
    }

    public static String getPortUrlF3(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F3_PORT_URL);
    }

    public static String getPortUrlF4(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F4_PORT_URL);
    }

    public static String getThumbUrlF0(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F0_THUMB_URL);
    }

    public static String getThumbUrlF1(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F1_THUMB_URL);
    }

    public static String getThumbUrlF2(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F2_THUMB_URL);
    }

    public static String getThumbUrlF3(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F3_THUMB_URL);
    }

    public static String getThumbUrlF4(Context context) {
        return getPreferencesString(context, CAMERA_FILTER_F4_THUMB_URL);
    }

    /**
     * Blanks all ten keys in one editor and a single commit, which applies them together, and
     * returns that commit's success.
     */
    public static boolean clearCameraFilters(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "clearCameraFilters");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit()
                .putString(CAMERA_FILTER_F0_PORT_URL, "")
                .putString(CAMERA_FILTER_F0_THUMB_URL, "")
                .putString(CAMERA_FILTER_F1_PORT_URL, "")
                .putString(CAMERA_FILTER_F1_THUMB_URL, "")
                .putString(CAMERA_FILTER_F2_PORT_URL, "")
                .putString(CAMERA_FILTER_F2_THUMB_URL, "")
                .putString(CAMERA_FILTER_F3_PORT_URL, "")
                .putString(CAMERA_FILTER_F3_THUMB_URL, "")
                .putString(CAMERA_FILTER_F4_PORT_URL, "")
                .putString(CAMERA_FILTER_F4_THUMB_URL, "")
                .commit();

        return rv;
    }

    /**
     * Unpacks the five fields and passes them to the string overload. A null Colors returns false
     * before the context is looked at.
     */
    public static boolean setColors(Context context, Colors colors) {
        boolean rv = false;

        if (colors == null) {
            return rv;
        }

        String primaryColor = colors.primaryColor;
        String secondaryColor = colors.secondaryColor;
        String onGoingColor = colors.onGoingColor;
        String headerTitleColor = colors.headerTitleColor;
        String headerLabelColor = colors.headerLabelColor;

        return setColors(context, primaryColor, secondaryColor, onGoingColor, headerTitleColor, headerLabelColor);
    }

    /**
     * Returns false for a null context. Otherwise it strips '#' from all five values and stores
     * them in the current event's file in a single commit.
     */
    public static boolean setColors(Context context, String primaryColor, String secondaryColor, String onGoingColor, String headerTitleColor, String headerLabelColor) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        // The first replace already removes every '#', so "#FF0000" and "FF0000" both become
        // "FF0000"; the later calls find nothing left to remove.
        String finalPrimaryColor = primaryColor.replace("#", "").replaceAll("#", "").replaceFirst("#", "").replaceAll("\\#", "").replaceFirst("\\#", "");
        String finalSecondaryColor = secondaryColor.replace("#", "").replaceAll("#", "").replaceFirst("#", "").replaceAll("\\#", "").replaceFirst("\\#", "");
        String finalOnGoingColor = onGoingColor.replace("#", "").replaceAll("#", "").replaceFirst("#", "").replaceAll("\\#", "").replaceFirst("\\#", "");
        String finalHeaderTitleColor = headerTitleColor.replace("#", "").replaceAll("#", "").replaceFirst("#", "").replaceAll("\\#", "").replaceFirst("\\#", "");
        String finalLeaderLabelColor = headerLabelColor.replace("#", "").replaceAll("#", "").replaceFirst("#", "").replaceAll("\\#", "").replaceFirst("\\#", "");

        DebugLog.w(context, "setColors primaryColor:" + ((primaryColor == null) ? "NULL" : primaryColor) + "|finalPrimaryColor:" + ((finalPrimaryColor != null) ? finalPrimaryColor : "NULL") + "|secondaryColor:" + ((secondaryColor == null) ? "NULL" : secondaryColor) + "|finalSecondaryColor:" + ((finalSecondaryColor != null) ? finalSecondaryColor : "NULL") + "|onGoingColor:" + ((onGoingColor == null) ? "NULL" : onGoingColor) + "|finalOnGoingColor:" + ((finalOnGoingColor != null) ? finalOnGoingColor : "NULL") + "|headerTitleColor:" + ((headerTitleColor == null) ? "NULL" : headerTitleColor) + "|finalHeaderTitleColor:" + ((finalHeaderTitleColor != null) ? finalHeaderTitleColor : "NULL") + "|headerLabelColor:" + ((headerLabelColor == null) ? "NULL" : headerLabelColor) + "|finalLeaderLabelColor:" + ((finalLeaderLabelColor != null) ? finalLeaderLabelColor : "NULL") + "***");

        // All five colors go into one editor, so they are committed together.
        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit()
                .putString(COLOR_PRIMARY, (finalPrimaryColor == null) ? "" : finalPrimaryColor)
                .putString(COLOR_SECONDARY, (finalSecondaryColor == null) ? "" : finalSecondaryColor)
                .putString(COLOR_ONGOING, (finalOnGoingColor == null) ? "" : finalOnGoingColor)
                .putString(COLOR_HEADER_TITLE, (finalHeaderTitleColor == null) ? "" : finalHeaderTitleColor)
                .putString(COLOR_HEADER_LABEL, (finalLeaderLabelColor == null) ? "" : finalLeaderLabelColor)
                .commit();

        return rv;
    }

    /**
     * Returns -1 for a null context or an unset color, and otherwise the parsed ARGB int; the
     * other four color getters follow the same steps with their own keys.
     */
    public static int getPrimaryColorInt(Context context) {
        int rv = -1;

        if (context == null) {
            return rv;
        }

        String colorString = getSharedPreferencesMethod(context, getEventCode(context)).getString(COLOR_PRIMARY, "");
        DebugLog.w(context, "getPrimaryColorInt colorString:" + colorString + "***");

        rv = getIntColor(context, colorString);

        return rv;
    }

    public static int getSecondaryColorInt(Context context) {
        int rv = -1;

        if (context == null) {
            return rv;
        }

        String colorString = getSharedPreferencesMethod(context, getEventCode(context)).getString(COLOR_SECONDARY, "");
        DebugLog.w(context, "getSecondaryColorInt colorString:" + colorString + "***");

        rv = getIntColor(context, colorString);

        return rv;
    }

    public static int getOnGoingColorInt(Context context) {
        int rv = -1;

        if (context == null) {
            return rv;
        }

        String colorString = getSharedPreferencesMethod(context, getEventCode(context)).getString(COLOR_ONGOING, "");
        DebugLog.w(context, "getOnGoingColorInt colorString:" + colorString + "***");

        rv = getIntColor(context, colorString);

        return rv;
    }

    public static int getHeaderTitleColorInt(Context context) {
        int rv = -1;

        if (context == null) {
            return rv;
        }

        String colorString = getSharedPreferencesMethod(context, getEventCode(context)).getString(COLOR_HEADER_TITLE, "");
        DebugLog.w(context, "getHeaderTitleColorInt colorString:" + colorString + "***");

        rv = getIntColor(context, colorString);

        return rv;
    }

    public static int getHeaderLabelColorInt(Context context) {
        int rv = -1;

        if (context == null) {
            return rv;
        }

        String colorString = getSharedPreferencesMethod(context, getEventCode(context)).getString(COLOR_HEADER_LABEL, "");
        DebugLog.w(context, "getHeaderLabelColorInt colorString:" + colorString + "***");

        rv = getIntColor(context, colorString);

        return rv;
    }

    /**
     * Adds one '#' back and parses the text with Color.parseColor, which takes RRGGBB or AARRGGBB
     * hex. For example, "FF0000" becomes "#FF0000" and parses to 0xFFFF0000, which is -65536. Text
     * that is not valid hex makes parseColor throw IllegalArgumentException, and nothing here
     * catches it.
     */
    private static int getIntColor(Context context, String colorString) {

        int rv = -1;

        if (colorString.contentEquals("")) {
            return rv;
        }

        rv = Color.parseColor("#" + colorString);

        DebugLog.w(context, "getIntColor colorString:" + colorString + "|colorInt:" + rv + "***");

        return rv;
    }

    /**
     * Blanks the keys instead of removing them; getIntColor treats the empty strings like unset
     * values and returns -1.
     */
    public static boolean clearColors(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "clearColors");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit()
                .putString(COLOR_PRIMARY, "")
                .putString(COLOR_SECONDARY, "")
                .putString(COLOR_ONGOING, "")
                .putString(COLOR_HEADER_TITLE, "")
                .putString(COLOR_HEADER_LABEL, "")
                .commit();

        return rv;
    }

    /*
    QUESTION COUNTER METHODS
     */

    public static boolean setQuestionAgendaCounter(Context context, String agendaId, int newQuestionsCount) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        if (!FormatUtility.isValidTrim(agendaId)) {
            return rv;
        }

        DebugLog.w(context, "setQuestionAgendaCounter agendaId:" + agendaId + "|newQuestionsCount:" + newQuestionsCount + "***");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit().putInt(agendaId, newQuestionsCount).commit();

        return rv;
    }

    /**
     * An unset id reads as 0; a null context gives -1.
     */
    public static int getQuestionAgendaCounter(Context context, String agendaId) {
        int rv = -1;

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context, getEventCode(context)).getInt(agendaId, 0);

        return rv;
    }

    /**
     * Reads and then writes in two separate steps: a stored 4 becomes 5, and an unset id becomes
     * 1.
     */
    public static boolean incrementQuestionAgendaCounter(Context context, String agendaId) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        rv = setQuestionAgendaCounter(context, agendaId, getQuestionAgendaCounter(context, agendaId) + 1);

        return rv;
    }

    /**
     * Stores 0 rather than removing the key. The null-context check comes from
     * setQuestionAgendaCounter, which returns false in that case.
     */
    public static boolean clearQuestionAgendaCounter(Context context, String agendaId) {
        boolean rv = false;

        DebugLog.w(context, "clearQuestionAgendaCounter agendaId:" + agendaId + "***");

        rv = setQuestionAgendaCounter(context, agendaId, 0);

        return rv;
    }

    /**
     * Stores true under the caller's key in the current event's file. Nothing here stores false,
     * so a key stays registered for that event once set.
     */
    public static boolean setRegistered(Context context, String key) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setRegistered");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit().putBoolean(key, true).commit();

        return rv;
    }

    /**
     * Returns false for an unset key or a null context, and for a key registered only under
     * another event code.
     */
    public static boolean isRegistered(Context context, String key) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean isRegistered = getSharedPreferencesMethod(context, getEventCode(context)).getBoolean(key, false);
        DebugLog.w(context, "isRegistered isRegistered:" + isRegistered + "***");

        rv = isRegistered;

        return rv;
    }

    /**
     * Marks the flag for the current event only; getFirstContactDetails reads it back from the
     * same file.
     */
    public static boolean setFirstContactDetails(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setFirstContactDetails");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit().putBoolean(FIRST_CONTACT_DETAILS, true).commit();

        return rv;
    }

    /**
     * Returns false until the setter has run for the current event code.
     */
    public static boolean getFirstContactDetails(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context, getEventCode(context)).getBoolean(FIRST_CONTACT_DETAILS, false);

        return rv;
    }

    /**
     * Marks the flag for the current event only; getFirstTip reads it back from the same file.
     */
    public static boolean setFirstTip(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setFirstTip");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit().putBoolean(FIRST_TIP, true).commit();

        return rv;
    }

    /**
     * Returns false until setFirstTip has run for the current event code.
     */
    public static boolean getFirstTip(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context, getEventCode(context)).getBoolean(FIRST_TIP, false);

        return rv;
    }

    /**
     * Stores seconds, not milliseconds: integer division turns 12,345,678 ms into 12,345.
     */
    public static boolean setTimestamp(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        long timestamp = System.currentTimeMillis() / 1000;

        DebugLog.w(context, "setTimestamp timestamp:" + timestamp + "***");

        rv = getSharedPreferencesMethod(context, getEventCode(context)).edit().putLong(LAST_TIMESTAMP, timestamp).commit();

        return rv;
    }

    /**
     * Returns -1 when setTimestamp has not run for the current event, or when the context is null.
     */
    public static long getTimestamp(Context context) {
        long rv = -1;

        if (context == null) {
            return rv;
        }

        rv = getSharedPreferencesMethod(context, getEventCode(context)).getLong(LAST_TIMESTAMP, -1);

        return rv;
    }

    /**
     * Copies five booleans from the given FirebaseRemoteConfig, as getBoolean reports them at the
     * time of the call, into the default store with apply. It also sets is_config_set so
     * isConfigSet can tell that a copy exists. Because apply is asynchronous, nothing is returned.
     */
    public static void saveConfig(Context context, FirebaseRemoteConfig firebaseRemoteConfig) {

        if (context == null) {
            return;
        }

        DebugLog.w(context, "saveConfig");

        getDefaultSharedPreferences(context).edit()
                .putBoolean("is_config_set", true)
                .putBoolean("enable_login_via_sns", firebaseRemoteConfig.getBoolean("enable_login_via_sns"))
                .putBoolean("enable_profile_qr", firebaseRemoteConfig.getBoolean("enable_profile_qr"))
                .putBoolean("enable_profile_mysched", firebaseRemoteConfig.getBoolean("enable_profile_mysched"))
                .putBoolean("enable_profile_materials", firebaseRemoteConfig.getBoolean("enable_profile_materials"))
                .putBoolean("enable_profile_logout", firebaseRemoteConfig.getBoolean("enable_profile_logout"))
                .apply();
    }

    /**
     * Returns false before the first saveConfig and again after clearAllOnLogout wipes the default
     * store.
     */
    public static boolean isConfigSet(Context context) {

        if (context == null) {
            return false;
        }

        boolean isConfigSet = getDefaultSharedPreferences(context).getBoolean("is_config_set", false);
        DebugLog.w(context, "isConfigSet isConfigSet:" + isConfigSet + "***");

        return isConfigSet;
    }

    /**
     * Defaults to true when saveConfig has not run, so this flag reads as enabled until a stored
     * config says otherwise.
     */
    public static boolean isSnsLogin(Context context) {

        if (context == null) {
            return false;
        }

        boolean isSnsLogin = getDefaultSharedPreferences(context).getBoolean("enable_login_via_sns", true);
        DebugLog.w(context, "isSnsLogin isSnsLogin:" + isSnsLogin + "***");

        return isSnsLogin;
    }

    /**
     * Reads the "enable_profile_mysched" flag that saveConfig copies, with a default of true.
     */
    public static boolean isBookmarkAllowed(Context context) {

        if (context == null) {
            return false;
        }

        boolean isBookmarkAllowed = getDefaultSharedPreferences(context).getBoolean("enable_profile_mysched", true);
        DebugLog.w(context, "isBookmarkAllowed isBookmarkAllowed:" + isBookmarkAllowed + "***");

        return isBookmarkAllowed;
    }

    /**
     * Labels are stored under caller keys in the default store, so they stay when the event
     * changes and are removed only by clearAllOnLogout.
     */
    public static boolean setInfoLabel(Context context, String key, String value) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setInfoLabel label:" + ((key != null) ? key : "NULL") + "|value:" + ((value != null) ? value : "NULL") + "***");

        rv = getDefaultSharedPreferences(context).edit().putString(key, value).commit();

        return rv;
    }

    /**
     * A null context returns the empty string, not defaultValue; otherwise an unset key returns
     * defaultValue.
     */
    public static String getInfoLabel(Context context, String key, String defaultValue) {
        String rv = "";

        if (context == null) {
            return rv;
        }

        rv = getDefaultSharedPreferences(context).getString(key, defaultValue);

        DebugLog.w(context, "getInfoLabel value:" + rv + "***");

        return rv;
    }

    /**
     * Each setShow* setter commits one enable_info_* boolean to the default store, and a show*
     * getter reads the same literal key, so the literal has to match in both places.
     */
    public static boolean setShowExperts(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowExperts show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_experts", show).commit();

        return rv;
    }

    public static boolean setShowPartners(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowPartners show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_partners", show).commit();

        return rv;
    }

    public static boolean setShowDressCode(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowDressCode show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_dress_code", show).commit();

        return rv;
    }

    public static boolean setShowTeamLogos(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowTeamLogos show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_team_logos", show).commit();

        return rv;
    }

    public static boolean setShowExhibitors(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowExhibitors show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_exhibitors", show).commit();

        return rv;
    }

    public static boolean setShowQuestions(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowQuestions show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_questions", show).commit();

        return rv;
    }

    public static boolean setShowAwardees(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowAwardees show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_awardees", show).commit();

        return rv;
    }

    public static boolean setShowAboutEvent(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowAboutEvent show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_about_event", show).commit();

        return rv;
    }

    public static boolean setShowAboutGanApp(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowAboutGanApp show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_about_ganapp", show).commit();

        return rv;
    }

    public static boolean setShowEventFeedback(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowEventFeedback show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_event_feedback", show).commit();

        return rv;
    }

    public static boolean setShowPrivacyPolicy(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowPrivacyPolicy show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_privacy_policy", show).commit();

        return rv;
    }

    public static boolean setShowTermsOfUse(Context context, boolean show) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setShowTermsOfUse show:" + show + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean("enable_info_terms_of_use", show).commit();

        return rv;
    }

    /**
     * Defaults to false, so a section stays hidden until its setter stores true; clearAllOnLogout
     * wipes these flags with the rest of the default store.
     */
    public static boolean showExperts(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showExperts = getDefaultSharedPreferences(context).getBoolean("enable_info_experts", false);
        DebugLog.w(context, "showExperts showExperts:" + showExperts + "***");

        rv = showExperts;

        return rv;
    }

    public static boolean showPartners(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showPartners = getDefaultSharedPreferences(context).getBoolean("enable_info_partners", false);
        DebugLog.w(context, "showPartners showPartners:" + showPartners + "***");

        rv = showPartners;

        return rv;
    }

    public static boolean showDressCode(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showDressCode = getDefaultSharedPreferences(context).getBoolean("enable_info_dress_code", false);
        DebugLog.w(context, "showDressCode showDressCode:" + showDressCode + "***");

        rv = showDressCode;

        return rv;
    }

    public static boolean showTeamLogos(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showTeamLogos = getDefaultSharedPreferences(context).getBoolean("enable_info_team_logos", false);
        DebugLog.w(context, "showTeamLogos showTeamLogos:" + showTeamLogos + "***");

        rv = showTeamLogos;

        return rv;
    }

    public static boolean showExhibitors(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showExhibitors = getDefaultSharedPreferences(context).getBoolean("enable_info_exhibitors", false);
        DebugLog.w(context, "showExhibitors showExhibitors:" + showExhibitors + "***");

        rv = showExhibitors;

        return rv;
    }

    public static boolean showQuestions(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showQuestions = getDefaultSharedPreferences(context).getBoolean("enable_info_questions", false);
        DebugLog.w(context, "showQuestions showQuestions:" + showQuestions + "***");

        rv = showQuestions;

        return rv;
    }

    public static boolean showAwardees(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showAwardees = getDefaultSharedPreferences(context).getBoolean("enable_info_awardees", false);
        DebugLog.w(context, "showAwardees showAwardees:" + showAwardees + "***");

        rv = showAwardees;

        return rv;
    }

    public static boolean showAboutEvent(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showAboutEvent = getDefaultSharedPreferences(context).getBoolean("enable_info_about_event", false);
        DebugLog.w(context, "showAboutEvent showAboutEvent:" + showAboutEvent + "***");

        rv = showAboutEvent;

        return rv;
    }

    public static boolean showAboutGanApp(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showAboutGanApp = getDefaultSharedPreferences(context).getBoolean("enable_info_about_ganapp", false);
        DebugLog.w(context, "showAboutGanApp showAboutGanApp:" + showAboutGanApp + "***");

        rv = showAboutGanApp;

        return rv;
    }

    public static boolean showEventFeedback(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showEventFeedback = getDefaultSharedPreferences(context).getBoolean("enable_info_event_feedback", false);
        DebugLog.w(context, "showEventFeedback showEventFeedback:" + showEventFeedback + "***");

        rv = showEventFeedback;

        return rv;
    }

    public static boolean showPrivacyPolicy(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showPrivacyPolicy = getDefaultSharedPreferences(context).getBoolean("enable_info_privacy_policy", false);
        DebugLog.w(context, "showPrivacyPolicy showPrivacyPolicy:" + showPrivacyPolicy + "***");

        rv = showPrivacyPolicy;

        return rv;
    }

    public static boolean showTermsOfUse(Context context) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        boolean showTermsOfUse = getDefaultSharedPreferences(context).getBoolean("enable_info_terms_of_use", false);
        DebugLog.w(context, "showTermsOfUse showTermsOfUse:" + showTermsOfUse + "***");

        rv = showTermsOfUse;

        return rv;
    }

    /**
     * Stores a long under the caller's key in the default store; clearAllEventData leaves it in
     * place.
     */
    public static boolean setInfoBilling(Context context, String key, long value) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setInfoBilling billing:" + ((key != null) ? key : "NULL") + "|value:" + value + "***");

        rv = getDefaultSharedPreferences(context).edit().putLong(key, value).commit();

        return rv;
    }

    /**
     * Returns -1 both for a null context and for an unset key, so -1 cannot stand for a stored
     * value here.
     */
    public static long getInfoBilling(Context context, String key) {
        long rv = -1;

        if (context == null) {
            return rv;
        }

        rv = getDefaultSharedPreferences(context).getLong(key, -1L);

        DebugLog.w(context, "getInfoBilling value:" + rv + "***");

        return rv;
    }

    /**
     * Stores a boolean under the caller's key in the default store and commits it.
     */
    public static boolean setInfoStatus(Context context, String key, boolean value) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        DebugLog.w(context, "setInfoStatus status:" + ((key != null) ? key : "NULL") + "|value:" + value + "***");

        rv = getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();

        return rv;
    }

    /**
     * Returns false for an unset key and for a null context.
     */
    public static boolean getInfoStatus(Context context, String key) {
        boolean rv = false;

        if (context == null) {
            return rv;
        }

        rv = getDefaultSharedPreferences(context).getBoolean(key, false);

        DebugLog.w(context, "getInfoStatus value:" + rv + "***");

        return rv;
    }

    /**
     * Writes both ids in one apply, so they are stored together but asynchronously, and no success
     * result comes back.
     */
    public static void setPrevCurrentMenuId(Context context, int prevId, int currId) {

        if (context == null) {
            return;
        }

        DebugLog.w(context, "setPrevCurrentMenuId previousMenuId:" + prevId + "|currentMenuId" + currId + "***");

        getDefaultSharedPreferences(context).edit()
                .putInt("prev_menu_id", prevId)
                .putInt("curr_menu_id", currId)
                .apply();
    }

    /**
     * Returns defaultId for a null context or when no id has been stored.
     */
    public static int getCurrentMenuId(Context context, int defaultId) {

        if (context == null) {
            return defaultId;
        }

        int menuId = getDefaultSharedPreferences(context).getInt("curr_menu_id", defaultId);

        DebugLog.w(context, "getCurrentMenuId menuId:" + menuId + "***");

        return menuId;
    }

    /**
     * Returns defaultId for a null context or when no id has been stored.
     */
    public static int getPrevMenuId(Context context, int defaultId) {

        if (context == null) {
            return defaultId;
        }

        int menuId = getDefaultSharedPreferences(context).getInt("prev_menu_id", defaultId);

        DebugLog.w(context, "getPrevMenuId menuId:" + menuId + "***");

        return menuId;
    }

    /**
     * Defaults to true, so notifications count as enabled until false is stored under
     * SETTINGS_PUSH_NOTIF.
     */
    public static boolean isPushNotifEnabled(Context context) {
        DebugLog.w(context, "isPushNotifEnabled");
        return PreferencesWrapper.getDefaultSharedPreferences(context).getBoolean(SETTINGS_PUSH_NOTIF, true);
    }

    /**
     * Only changes to the default store reach the listener, because the base and per-event files
     * are separate SharedPreferences objects. SharedPreferences holds listeners weakly, so the
     * caller must keep its own reference for callbacks to continue.
     */
    public static void registerPreferenceChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        DebugLog.w(context, "registerPreferenceChangeListener");
        PreferencesWrapper.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Must receive the same listener instance that was registered, since removal works on that
     * instance in the default store.
     */
    public static void unRegisterPreferenceChangeListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        DebugLog.w(context, "unRegisterPreferenceChangeListener");
        PreferencesWrapper.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
    }
}
