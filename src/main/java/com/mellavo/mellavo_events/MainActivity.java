/*
 * Builds the launcher: a toolbar titled with the app name and no up arrow, then a vertical menu
 * with one button per Info item that NavigationUtils returns for this context, then a row of
 * Profile tab buttons. An Info button starts that item's activity and passes its title, plus the
 * database node to list for the dress code and team logos items. A tab button swaps that tab's
 * fragment into main_container. The menu goes in at index 1 of the container's parent, and the
 * screen neither follows nor reacts to the current event.
 */
package com.mellavo.mellavo_events;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mellavo.mellavo_events.data.model.Event;
import com.mellavo.mellavo_events.ui.FirebaseActivity;
import com.mellavo.mellavo_events.util.NavigationUtils;
import com.mellavo.mellavo_events.util.NavigationUtils.INFO_NAV;
import com.mellavo.mellavo_events.util.NavigationUtils.PROFILE_NAV;

/**
 * The launcher: the Info menu, then the Profile tabs; a tapped tab's fragment shows below them.
 */
public class MainActivity extends FirebaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_toolbar_fragment);
        setupActionBar(false, getString(R.string.app_name));

        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);

        // The buttons appear in the order the list returns the items, because addButton always
        // appends.
        for (final INFO_NAV navItem : NavigationUtils.getInfoNavigation(this)) {
            addButton(menu, navItem.getTitle(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, navItem.getClassToLaunch());
                    // This is the extra that TitledActivity reads for its action bar title.
                    intent.putExtra("com.mellavo.eesy.EXTRA_TITLE", navItem.getTitle());
                    // Only these two items get a node; an item started without one reads no list
                    // node.
                    if (navItem == INFO_NAV.DRESS_CODE)
                        intent.putExtra("com.mellavo.eesy.EXTRA_DB_NODE", "dress_code");
                    else if (navItem == INFO_NAV.TEAM_LOGOS)
                        intent.putExtra("com.mellavo.eesy.EXTRA_DB_NODE", "team_logos");
                    startActivity(intent);
                }
            });
        }

        LinearLayout tabs = new LinearLayout(this);
        for (final PROFILE_NAV tab : NavigationUtils.getProfileNavigation(this)) {
            // A tab carries a string resource id and is resolved here, whereas an Info item
            // already carries its title as text.
            addButton(tabs, getString(tab.getLabel()), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // replace drops whatever fragment the container held, so only one tab shows at
                    // a time; commit runs later on the main looper.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_container, tab.getFragment())
                            .commit();
                }
            });
        }
        // The tabs row is the menu's last child, so the tabs always follow every Info button.
        menu.addView(tabs);

        // The menu stands between the toolbar and the container that shows the tabs.
        ((ViewGroup) findViewById(R.id.main_container).getParent()).addView(menu, 1);
    }

    /**
     * Appends at the end of parent, so the order of calls is the order on screen.
     */
    private void addButton(ViewGroup parent, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
    }

    /**
     * Returning false tells the base screen that the launcher does not follow the current event.
     */
    @Override
    public boolean listenToEvent() {
        //do not generate event
        return false;
    }

    @Override
    public void eventOutput(Event event) {
        //do nothing
    }
}
