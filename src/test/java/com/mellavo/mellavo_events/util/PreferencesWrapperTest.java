/*
 * Checks, under Robolectric, how the static PreferencesWrapper methods store settings. Switching
 * the event code swaps the per-event values, while the shared ones stay as they were. Setters
 * report with a boolean whether they wrote anything. Unset values read back as fixed defaults such
 * as "", -1, 0, 1 or false. Most tests set the event code first, because per-event reads and
 * writes follow whichever code is current.
 */
package com.mellavo.mellavo_events.util;

import android.content.Context;
import android.graphics.Color;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mellavo.mellavo_events.data.model.Colors;
import com.mellavo.mellavo_events.data.model.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.mellavo.mellavo_events.util.PreferencesWrapper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J7: the event settings store. Per-event values live in the stored event's own file; the stub,
 * locale, menus and remote-config flags are shared by all events.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesWrapperTest {
    /**
     * The Robolectric application serves as the device Context, and every wrapper call takes it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachEventKeepsItsOwnSettings() {
        // Gives event A one per-event value of each kind, plus the shared locale and stub, so the
        // switch below shows which values follow the event.
        setEventCode(context, "A");
        setLocaleLanguage(context, "fil");
        setStub(context, new Stub("VIP", 2));
        setContentTabs(context, "[tabs]");
        setPortUrlF0(context, "http://filters.example/f0.png");
        setRegistered(context, "agenda-1");
        setFirstTip(context);
        setFramesCount(context, 3);

        // A blank code is refused with false and leaves A as the current event.
        assertFalse(setEventCode(context, "  "));
        assertEquals("A", getEventCode(context));
        // Event B has none of A's values: unset strings read "", flags read false and the frames
        // count reads 1. The locale and stub set under A still show.
        setEventCode(context, "B");
        assertEquals("", getContentTabs(context));
        assertEquals("", getPortUrlF0(context));
        assertFalse(isRegistered(context, "agenda-1"));
        assertFalse(getFirstTip(context));
        assertEquals(1, getFramesCount(context));
        assertEquals("fil", getLocaleLanguage(context));
        assertEquals("VIP", getStub(context).label);

        // Back on A, its values are intact, so reading B's defaults did not overwrite them.
        setEventCode(context, "A");
        assertEquals("[tabs]", getContentTabs(context));
        assertEquals("http://filters.example/f0.png", getPortUrlF0(context));
        assertTrue(isRegistered(context, "agenda-1"));
        assertEquals(3, getFramesCount(context));

        // Clearing all event data drops the current code and the stub but keeps the locale.
        assertTrue(clearAllEventData(context));
        assertEquals("", getEventCode(context));
        assertNull(getStub(context));
        assertEquals("fil", getLocaleLanguage(context));
    }

    @Test
    public void decrementingTheStubStoresOneUseFewerUntilNoneIsLeft() {
        // A stub of value 2 takes two decrements: the first stores 1 and the second removes the
        // stub. A third call finds no stub and returns false.
        setStub(context, new Stub("", 2));

        assertTrue(decrementStub(context));
        assertEquals(1, getStub(context).value);
        assertTrue(decrementStub(context));
        assertNull(getStub(context));
        assertFalse(decrementStub(context));
    }

    @Test
    public void coloursAreStoredWithoutHashAndReadUnsetAsMinusOne() {
        setEventCode(context, "A");
        // With no colour stored, the int getter reads -1.
        assertEquals(-1, getPrimaryColorInt(context));

        // A colour stored with or without a leading hash parses back as if written with one. An
        // eight-digit value keeps its alpha, and an empty string reads as unset.
        Colors colors = new Colors();
        colors.primaryColor = "#1A2B3C";
        colors.secondaryColor = "4D5E6F";
        colors.onGoingColor = "#80FF0000";
        colors.headerTitleColor = "#000000";
        colors.headerLabelColor = "";
        assertTrue(setColors(context, colors));

        assertEquals(Color.parseColor("#1A2B3C"), getPrimaryColorInt(context));
        assertEquals(Color.parseColor("#4D5E6F"), getSecondaryColorInt(context));
        assertEquals(Color.parseColor("#80FF0000"), getOnGoingColorInt(context));
        assertEquals(Color.BLACK, getHeaderTitleColorInt(context));
        assertEquals(-1, getHeaderLabelColorInt(context));
        // A null Colors is refused without a write.
        assertFalse(setColors(context, null));
    }

    @Test
    public void lastUpdateMovesOnlyForward() {
        setEventCode(context, "A");
        // The timestamp check returns true only for a value later than the stored one. With 100
        // stored, a second 100 and then 99 are refused, and 150 is accepted.
        assertTrue(compareLastUpdateAgenda(context, 100));
        assertFalse(compareLastUpdateAgenda(context, 100));
        assertFalse(compareLastUpdateAgenda(context, 99));
        assertTrue(compareLastUpdateAgenda(context, 150));
        // Tabs keep a timestamp apart from the agenda's; with none stored, even 0 reports true.
        assertTrue(compareLastUpdateTabs(context, 0));

        // Timestamps belong to the event, so B starts over and accepts 100 again.
        setEventCode(context, "B");
        assertTrue(compareLastUpdateAgenda(context, 100));
    }

    @Test
    public void cachedContentIsWrittenOnlyWhenItChanges() {
        setEventCode(context, "A");
        // An empty string is not written, and rewriting the same JSON returns false, so true means
        // the cache changed.
        assertFalse(setContentProperties(context, ""));
        assertTrue(setContentProperties(context, "{\"a\":1}"));
        assertFalse(setContentProperties(context, "{\"a\":1}"));
        assertEquals("{\"a\":1}", getContentProperties(context));

        // Agenda content is keyed by both times, so a read with another end time finds "".
        assertTrue(setContentAgenda(context, 1000, 2000, "day 1"));
        assertEquals("", getContentAgenda(context, 1000, 3000));
        assertEquals("day 1", getContentAgenda(context, 1000, 2000));
    }

    @Test
    public void questionCountersCountPerAgenda() {
        setEventCode(context, "A");
        // Counters start at 0 and count separately per agenda id; a blank id is refused.
        assertTrue(incrementQuestionAgendaCounter(context, "talk-1"));
        assertTrue(incrementQuestionAgendaCounter(context, "talk-1"));
        assertEquals(2, getQuestionAgendaCounter(context, "talk-1"));
        assertEquals(0, getQuestionAgendaCounter(context, "talk-2"));
        assertFalse(setQuestionAgendaCounter(context, " ", 4));

        // Clearing returns the counter to the 0 that an unknown id reads.
        assertTrue(clearQuestionAgendaCounter(context, "talk-1"));
        assertEquals(0, getQuestionAgendaCounter(context, "talk-1"));
    }

    @Test
    public void remoteConfigAndMenuSettingsAreSharedUntilLogout() {
        // Before any config is saved, the SNS-login and push flags read true.
        assertFalse(isConfigSet(context));
        assertTrue(isSnsLogin(context));
        assertTrue(isPushNotifEnabled(context));

        Map<String, Object> defaults = new HashMap<>();
        defaults.put("enable_profile_mysched", true);
        // The remote-config stub answers only from these defaults. Saving it marks the config as
        // set, turns SNS login off and lets bookmarks read true.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaults(defaults);
        saveConfig(context, config);
        setPrevCurrentMenuId(context, 1, 2);
        setInfoLabel(context, "info_experts_title", "Keynote speakers");

        assertTrue(isConfigSet(context));
        assertFalse(isSnsLogin(context));
        assertTrue(isBookmarkAllowed(context));
        // The menu getters return the saved ids rather than their default argument. A billing
        // value that was never set reads -1.
        assertEquals(1, getPrevMenuId(context, 0));
        assertEquals(2, getCurrentMenuId(context, 0));
        assertEquals(-1, getInfoBilling(context, "info_billing_experts"));

        // Logout clears the saved config, the menu ids and the info labels, so each getter falls
        // back to its default argument.
        clearAllOnLogout(context);
        assertFalse(isConfigSet(context));
        assertEquals(0, getCurrentMenuId(context, 0));
        assertEquals("Speakers", getInfoLabel(context, "info_experts_title", "Speakers"));
    }
}
