/*
 * Checks the Info screens opened from the launcher's Info menu. Each test stores a fresh event
 * with Launch.event and turns on the flag that shows its item. It then opens the item through the
 * launcher and asserts on views after the main looper has run. The About event and About Mellavo
 * tests cover the shown texts and the default banner. They also cover a live update and the
 * toast-and-close on invalid data. About app covers the version and the social links, both with
 * and without an Instagram app. The photo list tests cover grouping and sorting, the empty view,
 * and a list started without a node.
 */
package com.mellavo.mellavo_events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;
import com.mellavo.mellavo_events.data.model.Company;
import com.mellavo.mellavo_events.info.BayerPhotoListActivity;
import com.mellavo.mellavo_events.util.PreferencesWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.mellavo.mellavo_events.Launch.map;
import static com.mellavo.mellavo_events.Launch.open;
import static com.mellavo.mellavo_events.Launch.tap;
import static com.mellavo.mellavo_events.Launch.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 to J4: the Info screens, each opened from the launcher's Info menu.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * The fields are alternating key and value pairs stored under the "event" node; the status
     * flag must be on or the item is missing, and open() fails its not-null check.
     */
    private static Context eventWith(String statusKey, Object... eventFields) {
        Context context = Launch.event(map("event", map(eventFields)));
        PreferencesWrapper.setInfoStatus(context, statusKey, true);
        return context;
    }

    /**
     * getCreatedFromResId gives the resource id the drawable was made from, so the test compares
     * R.drawable ids rather than images.
     */
    private static int shownDrawable(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aboutEventShowsTheEventAndFollowsItsChanges() {
        Context context = eventWith("enable_info_about_event", "name", "Summit", "description", "Talks",
                "eventUrl", "https://summit.example", "ptcName", "Organiser");

        Activity screen = open("About event");

        assertEquals("About event", screen.getActionBar().getTitle());
        assertEquals("Summit", text(screen, R.id.tv_name));
        assertEquals("Talks", text(screen, R.id.tv_description));
        assertEquals(context.getString(R.string.label_url_info, "https://summit.example"), text(screen, R.id.tv_link));
        // No eventLogoUrl was given, so the image view falls back to the default header banner.
        assertEquals(R.drawable.default_header_banner, shownDrawable(screen, R.id.iv_company));

        // a later change reaches the open screen; without a URL the link row is hidden
        FirebaseDatabase.getInstance().getReference(PreferencesWrapper.getEventCode(context))
                .child("event").setValue(map("name", "Summit II"));
        // Delivers the changed node to the open screen's listener before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("Summit II", text(screen, R.id.tv_name));
        // setValue replaced the whole event node, so the earlier description is gone and its view
        // clears to "".
        assertEquals("", text(screen, R.id.tv_description));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_link).getVisibility());
    }

    @Test
    public void aboutEventWithoutANameToastsAndCloses() {
        // Only a description is stored, so the event has no name.
        eventWith("enable_info_about_event", "description", "No name");

        Activity screen = open("About event");

        // The screen is still built; it raises the toast and finishes only after the data arrives,
        // which open() waits for by idling the looper.
        assertEquals("Invalid data", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutMellavoShowsTheOrganiserJudgedByTheEventName() {
        // The screen shows the organiser's ptc fields but validates on the event's name: here the
        // name is present, and in the second case it is absent and the screen is rejected.
        Context context = eventWith("enable_info_about_mellavo", "name", "Summit", "ptcName", "Mellavo",
                "ptcDesc", "Organiser", "ptcUrl", "https://mellavo.example");

        Activity screen = open("About Mellavo");

        assertEquals("About Mellavo", screen.getActionBar().getTitle());
        assertEquals("Mellavo", text(screen, R.id.tv_name));
        assertEquals("Organiser", text(screen, R.id.tv_description));
        assertEquals(context.getString(R.string.label_url_info, "https://mellavo.example"), text(screen, R.id.tv_link));
        assertEquals(R.drawable.default_header_banner, shownDrawable(screen, R.id.iv_company));

        // A new event code, so the first screen's listener on the old code hears nothing of this
        // data.
        eventWith("enable_info_about_mellavo", "ptcName", "Mellavo");
        Activity invalid = open("About Mellavo");
        assertEquals("Invalid data", ShadowToast.getTextOfLatestToast());
        assertTrue(invalid.isFinishing());
    }

    @Test
    public void aboutAppShowsVersionAndOpensTheSocialPages() {
        Context context = eventWith("enable_info_about_ganapp");

        Activity screen = open("About app");

        assertEquals("About app", screen.getActionBar().getTitle());
        assertEquals(context.getString(R.string.app_version, "1.25"), text(screen, R.id.tv_version));
        assertEquals("contact@events.example", text(screen, R.id.tv_app_url));

        // tap returns the intent the screen started, so the check reads the URI it would open.
        Intent facebook = tap(screen, context.getString(R.string.btn_facebook));
        assertEquals(Uri.parse("http://www.facebook.com/exampleapp"), facebook.getData());

        // no Instagram app: the web page opens instead
        Intent web = tap(screen, context.getString(R.string.btn_instagram));
        assertEquals(Uri.parse("http://instagram.com/exampleapp"), web.getData());
        // A null package leaves the choice of app to any activity that can view the URL.
        assertNull(web.getPackage());

        // Registering a match for exactly this package-bound intent makes the package manager
        // report the app as installed, so the next tap opens the _u URL in that app.
        Intent toApp = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/exampleapp")).setPackage("com.instagram.android");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.instagram.android";
        app.activityInfo.name = "Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(toApp, app);
        Intent instagram = tap(screen, context.getString(R.string.btn_instagram));
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals(Uri.parse("http://instagram.com/_u/exampleapp"), instagram.getData());
    }

    @Test
    public void photoListGroupsByCategoryInFirstSeenOrderAndSortsEachGroup() throws Exception {
        // The children come back in key order c1, c2, c3, so "Day 1" is seen first and its section
        // comes first. Within it, Business sorts before smart, and Formal sits alone under Gala.
        Context context = Launch.event(map("dress_code", map(
                "c1", map("name", "smart", "categoryLabel", "Day 1", "logoUrl", ""),
                "c2", map("name", "Formal", "categoryLabel", "Gala", "logoUrl", ""),
                "c3", map("name", "Business", "categoryLabel", "Day 1", "logoUrl", ""))));
        PreferencesWrapper.setShowDressCode(context, true);

        Activity screen = open("Dress code");

        assertEquals("Dress code", screen.getActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
        // The adapter reports 3 items for the three entries across the two sections.
        assertEquals(3, list.getAdapter().getItemCount());
        List<List<String>> sections = new ArrayList<>();
        // Reads the adapter's private lists by reflection; if the fields "sections" or "dataList"
        // are renamed, field() throws NoSuchFieldException.
        for (Object section : (List<?>) field(list.getAdapter(), "sections")) {
            List<String> names = new ArrayList<>();
            for (Object company : (List<?>) field(section, "dataList")) names.add(((Company) company).name);
            sections.add(names);
        }
        assertEquals(Arrays.asList(Arrays.asList("Business", "smart"), Arrays.asList("Formal")), sections);
    }

    @Test
    public void photoListOfAnEmptyNodeShowsTheEmptyView() {
        // Content exists only under dress_code, while the Team logos item reads team_logos, so its
        // list is empty.
        Context context = Launch.event(map("dress_code", map("c1", map("name", "Formal"))));
        PreferencesWrapper.setShowTeamLogos(context, true);

        Activity screen = open("Team logos");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(context.getString(R.string.empty_bayer_photos), text(screen, R.id.tv_empty_title));
        assertEquals(context.getString(R.string.empty_companies_desc), text(screen, R.id.tv_empty_desc));
    }

    @Test
    public void photoListWithoutANodeSaysSoAndCloses() {
        Launch.event(map("dress_code", map("c1", map("name", "Formal"))));

        // Started with no extras, so the node is null; Company.query then listens on nothing and
        // the screen rejects the missing node.
        FragmentActivity screen = Robolectric.setupActivity(BayerPhotoListActivity.class);
        ShadowLooper.idleMainLooper();

        assertEquals("No data to load", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
