/*
 * Shows the app's about screen: a formatted version line, a contact text and two social buttons.
 * Each button builds a VIEW intent for its profile, and the Instagram one is bound to the
 * Instagram app package. When DeviceUtils reports that nothing can handle that intent, a plain
 * VIEW intent for a separate web URI is started instead.
 */
package com.mellavo.mellavo_events.info;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellavo.eesylib.util.AnalyticsUtils;
import com.mellavo.eesylib.util.DeviceUtils;
import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.data.model.Event;
import com.mellavo.mellavo_events.ui.FirebaseActivity;
import com.mellavo.mellavo_events.util.PreferencesWrapper;

public class AboutGanAppActivity extends FirebaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.detail_app);
        setupActionBar(true, getString(R.string.navigation_about_ganapp));

        AnalyticsUtils.sendEvent("view_app_detail", "item_name", PreferencesWrapper.getEventCode(this));

        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(String.format(getString(R.string.app_version), "1.25"));

        TextView tvPtc = findViewById(R.id.tv_app_url);
        // A transparent highlight means tapping the contact text shows no highlight color.
        tvPtc.setHighlightColor(Color.TRANSPARENT);
        tvPtc.setText("contact@events.example");

        findViewById(R.id.btn_app_fb).setOnClickListener(this);
        findViewById(R.id.btn_app_ig).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // uri holds the fallback target. For the first button it equals the intent's own data. For
        // the second it is a separate web URI, used when no app can handle the package-bound
        // intent.
        Uri uri = null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (view.getId()) {
            case R.id.btn_app_fb:
                intent.setData(Uri.parse("http://www.facebook.com/exampleapp"));
                uri = intent.getData();
                break;
            case R.id.btn_app_ig:
                intent.setData(Uri.parse("http://instagram.com/_u/exampleapp"));
                intent.setPackage("com.instagram.android");
                uri = Uri.parse("http://instagram.com/exampleapp");
                break;
        }

        // Availability is checked on the package-bound intent, so the fallback runs only when
        // nothing can handle it.
        if (DeviceUtils.isIntentAvailable(this, intent))
            startActivity(intent);
        else
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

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
