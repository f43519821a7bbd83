package com.mellavo.mellavo_events.ui;

import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.data.model.Event;

/**
 * Base of the app's screens. Each screen says whether it follows the current event and what it
 * does with it.
 */
public abstract class FirebaseActivity extends FragmentActivity {
    private Integer toolbarColor;

    public abstract boolean listenToEvent();

    public abstract void eventOutput(Event event);

    /**
     * May be called before setContentView; the colour is kept and given to the toolbar once
     * setupActionBar puts it up.
     */
    public void setToolbarColor(int color) {
        toolbarColor = color;
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
            toolbar.setBackgroundColor(color);
    }

    /**
     * Puts the layout's toolbar up as the action bar with the given title; with showUp, its up
     * arrow closes the screen.
     */
    public void setupActionBar(boolean showUp, String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbarColor != null)
            toolbar.setBackgroundColor(toolbarColor);
        setActionBar(toolbar);
        getActionBar().setTitle(title);
        getActionBar().setDisplayHomeAsUpEnabled(showUp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
