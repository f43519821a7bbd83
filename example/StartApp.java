/*
 * Runs the app's launcher under Robolectric from a command line and prints what appears on screen.
 * main passes the database file, the event code and an optional item title on as system
 * properties, then runs the single test through JUnit and exits with the result. The test first
 * copies each child of the event's settings node into preferences, choosing the setter by the
 * value's type, and drains the main looper before the launcher reads them. It prints the
 * launcher's visible texts, then taps the named item. Afterwards it prints the screen that
 * started, or, for a tab, the launcher with the fragment it now shows.
 */
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mellavo.mellavo_events.Launch;
import com.mellavo.mellavo_events.MainActivity;
import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.util.PreferencesWrapper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host: java StartApp DB_JSON EVENT_CODE [ITEM_TITLE].
 * It loads the database stand-in from DB_JSON, stores the event code and the event's settings as
 * the app's sign-in step would, starts the launcher and prints the texts on its screen; given an
 * item's title, it taps that item and prints the texts of the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // args[0] and args[1] are required; with fewer than two arguments this throws
        // ArrayIndexOutOfBoundsException before any test runs.
        System.setProperty("firebase.database.file", args[0]);
        System.setProperty("start.event", args[1]);
        // "none" marks that no item was given, so start() prints only the launcher and returns
        // without a message.
        System.setProperty("start.item", args.length > 2 ? args[2] : "none");
        // runClasses hands the class to the runner named by @RunWith, so the Robolectric
        // environment exists only inside start(), not in main.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // Exit code 0 only when the test passed and 1 otherwise, so a calling script can check it;
        // the traces of any failures are already printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        final android.content.Context context = RuntimeEnvironment.getApplication();
        String eventCode = System.getProperty("start.event");
        PreferencesWrapper.setEventCode(context, eventCode);
        // The value's runtime type picks the preference, e.g. true goes to setInfoStatus, 3 to
        // setInfoBilling as 3L, and "Keynote speakers" to setInfoLabel.
        FirebaseDatabase.getInstance().getReference(eventCode).child("settings").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot setting : dataSnapshot.getChildren()) {
                    Object value = setting.getValue(Object.class);
                    if (value instanceof Boolean) PreferencesWrapper.setInfoStatus(context, setting.getKey(), (Boolean) value);
                    else if (value instanceof Number) PreferencesWrapper.setInfoBilling(context, setting.getKey(), ((Number) value).longValue());
                    else PreferencesWrapper.setInfoLabel(context, setting.getKey(), String.valueOf(value));
                }
            }

            // A cancelled read leaves the preferences as they were, and the launcher then builds
            // from whatever is already stored.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Runs the tasks queued on the main looper, so a settings callback posted there has stored
        // its values before MainActivity reads them in onCreate.
        ShadowLooper.idleMainLooper();

        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        print("Launcher", launcher);

        String item = System.getProperty("start.item");
        // find returns the first view whose text equals the title, in depth-first order, so a
        // plain TextView can match as well as a button.
        View button = Launch.find(launcher.getWindow().getDecorView(), item);
        if (button == null) {
            if (!"none".equals(item)) System.out.println("No item \"" + item + "\" on the launcher");
            return;
        }
        button.performClick();
        ShadowLooper.idleMainLooper();
        // An Info item starts an activity and yields its intent here; a Profile tab starts none,
        // so next is null and the launcher itself is the shown screen.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Building from the intent gives the new screen its extras, such as the title; setup takes
        // it through create, start and resume.
        Activity shown = next == null ? launcher : Robolectric.buildActivity(Launch.classOf(next), next).setup().get();
        // Lets database answers for the new screen arrive, and any toast it raises, before
        // anything is printed.
        ShadowLooper.idleMainLooper();
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // A screen that rejected its data and called finish() is labelled "(closed)".
        print(item + (shown.isFinishing() ? " (closed)" : ""), shown);
        if (next == null)
            System.out.println("  shows " + launcher.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass().getSimpleName());
    }

    private static void print(String screen, Activity activity) {
        // getActionBar is non-null only after setupActionBar has run in the screen's onCreate.
        System.out.println("== " + screen + ": " + activity.getActionBar().getTitle());
        printTexts(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks depth-first in child order; a view that is not VISIBLE hides its whole subtree, and
     * Buttons print too because they are TextViews. The indent is the same at every depth.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
    }
}
