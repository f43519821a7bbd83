/*
 * Checks how the launcher's menus follow stored settings: which Info items appear and under what
 * labels, their order by billing, where each item leads, and which Profile tabs the remote config
 * enables. Each test starts on a fresh event code from Launch.event(map()) and writes preferences
 * or config directly. It then either builds the launcher and compares button texts and started
 * intents, or calls getInfoNavigation and compares the returned items.
 */
package com.mellavo.mellavo_events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mellavo.mellavo_events.material.MaterialFragment;
import com.mellavo.mellavo_events.profile.QrProfileFragment2;
import com.mellavo.mellavo_events.util.NavigationUtils;
import com.mellavo.mellavo_events.util.NavigationUtils.INFO_NAV;
import com.mellavo.mellavo_events.util.PreferencesWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.mellavo.mellavo_events.Launch.buttons;
import static com.mellavo.mellavo_events.Launch.map;
import static com.mellavo.mellavo_events.Launch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * J5 and J6: the launcher's Info menu and Profile tabs, as NavigationUtils builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Fifteen flags, one per Info item; the test that enables them all expects every INFO_NAV
     * value to appear, so a new value needs its flag here.
     */
    private static final List<String> ALL_INFO_FLAGS = Arrays.asList(
            "enable_info_experts", "enable_info_partners", "enable_info_dress_code", "enable_info_team_logos",
            "enable_info_exhibitors", "enable_info_questions", "enable_info_awardees", "enable_info_about_event",
            "enable_info_about_ganapp", "enable_info_about_mellavo", "enable_info_event_feedback",
            "enable_info_privacy_policy", "enable_info_terms_of_use", "enable_info_survey", "enable_info_engagement");

    @Test
    public void infoMenuShowsFlaggedItemsWithStoredLabelsSortedByBilling() {
        Context context = Launch.event(map());
        // Partners is set off to show that a false flag hides its item.
        PreferencesWrapper.setInfoStatus(context, "enable_info_experts", true);
        PreferencesWrapper.setInfoStatus(context, "enable_info_about_event", true);
        PreferencesWrapper.setInfoStatus(context, "enable_info_about_ganapp", true);
        PreferencesWrapper.setInfoStatus(context, "enable_info_partners", false);
        // A stored label replaces the expert item's title on its button and in the intent's title
        // extra.
        PreferencesWrapper.setInfoLabel(context, "info_experts_title", "Keynote speakers");
        PreferencesWrapper.setInfoBilling(context, "info_billing_experts", 3);
        PreferencesWrapper.setInfoBilling(context, "info_billing_about_event", 2);
        PreferencesWrapper.setInfoBilling(context, "info_billing_about_ganapp", 1);

        MainActivity launcher = Launch.launcher();

        // Billings 1, 2 and 3 give About app, About event, then Keynote speakers, so a lower
        // billing comes first. The three Profile tab buttons follow as the last row.
        assertEquals(Arrays.asList("About app", "About event", "Keynote speakers", "My info", "My schedule", "Materials"),
                buttons(launcher.getWindow().getDecorView()));
        Intent intent = tap(launcher, "Keynote speakers");
        assertEquals(INFO_NAV.EXPERT.getClassToLaunch().getName(), intent.getComponent().getClassName());
        assertEquals("Keynote speakers", intent.getStringExtra("com.mellavo.eesy.EXTRA_TITLE"));
    }

    @Test
    public void infoBillingOfZeroOrUnsetKeepsTheLastOne() {
        Context context = Launch.event(map());
        PreferencesWrapper.setInfoStatus(context, "enable_info_about_event", true);
        PreferencesWrapper.setInfoStatus(context, "enable_info_about_ganapp", true);
        PreferencesWrapper.setInfoBilling(context, "info_billing_about_event", 5);
        PreferencesWrapper.setInfoBilling(context, "info_billing_about_ganapp", 4);
        // This first call sees billings 5 and 4, giving ABOUT_GANAPP then ABOUT_EVENT.
        NavigationUtils.getInfoNavigation(context);

        PreferencesWrapper.setInfoBilling(context, "info_billing_about_event", 0);
        // After about_event's billing becomes 0 the order is unchanged, ABOUT_GANAPP (4) before
        // ABOUT_EVENT (5), so the 0 does not count as a new billing.
        assertEquals(Arrays.asList(INFO_NAV.ABOUT_GANAPP, INFO_NAV.ABOUT_EVENT), NavigationUtils.getInfoNavigation(context));
    }

    @Test
    public void everyInfoItemOpensItsScreenUnderItsTitle() {
        // The event carries a name, so screens that reject an unnamed event still open here.
        Context context = Launch.event(map("event", map("name", "Summit")));
        for (String flag : ALL_INFO_FLAGS) PreferencesWrapper.setInfoStatus(context, flag, true);
        MainActivity launcher = Launch.launcher();

        List<INFO_NAV> items = NavigationUtils.getInfoNavigation(context);
        // The size check fails if any enum value lacks a flag in ALL_INFO_FLAGS.
        assertEquals(INFO_NAV.values().length, items.size());
        for (INFO_NAV item : items) {
            Intent intent = tap(launcher, item.getTitle());
            assertEquals(item.getClassToLaunch().getName(), intent.getComponent().getClassName());
            // Building each screen from its intent shows that the title extra reaches the action
            // bar.
            Activity screen = Robolectric.buildActivity(Launch.classOf(intent), intent).setup().get();
            assertEquals(item.getTitle(), screen.getActionBar().getTitle());
        }
        // Each tap on the same launcher returns the newest intent it started, so the node extras
        // are read from these two items alone.
        assertEquals("dress_code", tap(launcher, "Dress code").getStringExtra("com.mellavo.eesy.EXTRA_DB_NODE"));
        assertEquals("team_logos", tap(launcher, "Team logos").getStringExtra("com.mellavo.eesy.EXTRA_DB_NODE"));
    }

    @Test
    public void profileTabsFollowTheRemoteConfigAndShowTheirFragment() {
        Context context = Launch.event(map());
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Only the QR and materials tabs are enabled and no Info flag is set, so the launcher
        // shows just the two tab buttons.
        config.setDefaults(map("enable_profile_qr", true, "enable_profile_materials", true));
        PreferencesWrapper.saveConfig(context, config);

        MainActivity launcher = Launch.launcher();

        assertEquals(Arrays.asList("My info", "Materials"), buttons(launcher.getWindow().getDecorView()));
        // A tab starts no activity; the check reads the container after tap has idled the looper
        // and the commit has run.
        tap(launcher, "My info");
        assertTrue(launcher.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof QrProfileFragment2);
        tap(launcher, "Materials");
        Fragment shown = launcher.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof MaterialFragment);
        // isAdded shows the replace transaction was committed to this launcher.
        assertTrue(shown.isAdded());

        // A second launcher, as after the first is recreated, gets a fragment of its own.
        MainActivity again = Launch.launcher();
        tap(again, "Materials");
        // Each launcher holds its own fragment in its own container, and the first fragment stays
        // attached to the first launcher.
        assertNotSame(shown, again.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertSame(launcher, shown.getActivity());
    }
}
