/*
 * Shows an about screen with the app's version name and two links: one opens a help website in
 * whatever app handles a view intent, and the other opens the terms screen. onCreate wires the
 * toolbar, the link clicks and the version text. The click handlers delegate to public methods
 * that other code can also call.
 */
package com.bravabex.ui.legacy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bravabex.live.R;
import com.bravabex.ui.tos.TosActivity;

public class A24AboutActivity extends ui.base.BaseLoginActivity {
    private TextView versionText;

    private String getVersionName() {
        // Flag 0 asks for no extra package data, since only versionName is read. On
        // NameNotFoundException the empty string is returned, so the version line still renders
        // with an empty value.
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // region Events

    private void onWebsiteClick(View view) {
        openHelpWebsite();
    }

    private void onTermsClick(View view) {
        openTerms();
    }

    // endregion

    // region API

    public static Intent createIntent(final Context context) {
        return new Intent(context, A24AboutActivity.class);
    }

    public void openHelpWebsite() {
        Uri webAddress = Uri.parse(getString(R.string.a23_help_website));
        Intent goToWebsite = new Intent(Intent.ACTION_VIEW, webAddress);
        startActivity(goToWebsite);
    }

    public void openTerms() {
        startActivity(TosActivity.createDefaultIntent(this));
    }

    // endregion

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a24_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        versionText = findViewById(R.id.a24_version);

        findViewById(R.id.a24_website_link).setOnClickListener(this::onWebsiteClick);
        findViewById(R.id.a24_terms_and_conditions).setOnClickListener(this::onTermsClick);

        versionText.setText(getString(R.string.a24_about_version, getVersionName()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen, and returning true marks the event as handled.
        finish();
        return true;
    }

    // endregion
}
