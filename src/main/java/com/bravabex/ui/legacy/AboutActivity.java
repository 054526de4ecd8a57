/*
 * Displays an about screen with the app's version name and two links: one opens the help website
 * string in a viewer app, the other starts the terms of service screen through TosActivity. The
 * click listeners are private method references that delegate to the public open methods. The up
 * arrow finishes the activity.
 */
package com.bravabex.ui.legacy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravabex.live.R;
import com.bravabex.ui.tos.TosActivity;

public class AboutActivity extends ui.base.BaseLoginActivity {

    public void openWebsite(){
            // Unlike the help screen, the website string is parsed exactly as stored, with no http
            // prefix added.
            Uri webpage = Uri.parse(getString(R.string.a23_help_website));

            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
    }


    public void openTerms() {
        Intent intent = TosActivity.createDefaultIntent(this);
        startActivity(intent);
    }


    private String getVersionName() {
        try {
            // Looks up this app's own package; flags 0 requests no extra data. If the lookup
            // fails, an empty version name is shown rather than crashing.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.about_website_link).setOnClickListener(this::onWebsiteClicked);


        findViewById(R.id.about_terms_and_conditions)
        .setOnClickListener(this::onTermsClicked);

        ((TextView)findViewById(R.id.about_version)).setText(getString(R.string.a24_about_version, getVersionName()));

    }

    private void onWebsiteClicked(View view) {
        openWebsite();
    }


    private void onTermsClicked(View view) {
        openTerms();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
