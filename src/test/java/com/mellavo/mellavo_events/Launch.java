package com.mellavo.mellavo_events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.mellavo.mellavo_events.util.PreferencesWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper, also used by example/StartApp: starts the app from the launcher, on a fresh event.
 */
public class Launch {
    private static int events;

    /**
     * Stores a new event code, as the sign-in step would, and puts the given content under it in
     * the database stand-in. Each test gets its own code, so listeners left by earlier tests hear
     * nothing.
     */
    public static Context event(Map<String, Object> content) {
        Context context = RuntimeEnvironment.getApplication();
        String eventCode = "EVENT" + (++events);
        PreferencesWrapper.setEventCode(context, eventCode);
        FirebaseDatabase.getInstance().getReference(eventCode).setValue(content);
        return context;
    }

    public static MainActivity launcher() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the launcher's item with this title, starts the screen it asks for and lets the database answer. */
    public static Activity open(String title) {
        Intent intent = tap(launcher(), title);
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Taps the view showing this text and returns the intent the activity started, if any. */
    public static Intent tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on screen", view);
        view.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the buttons on screen, in order. */
    public static List<String> buttons(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof Button) texts.add(((Button) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(buttons(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The first view on screen that shows this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
