/*
 * Shows a five-page swipeable help screen: four illustrated tutorial pages built from one shared
 * item layout, and a final contact page with its own layout. A contact button jumps straight to
 * the last page. The page-change listener hides that button only while the contact page is
 * selected, so button and pager position stay in step whether the user swipes or taps. The email,
 * phone and weblink handlers each take a View and hand off to another app through an Intent. The
 * toolbar up arrow closes the activity.
 */
package com.bravabex.ui.legacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravabex.live.R;

import app.util.MapLauncher;

public class A23HelpActivity extends ui.base.BaseLoginActivity {

    private Button contactButton;

    private ViewPager viewPager;

    /**
     * Page indices in pager order; getCount() returns 5 to match them. Being final fields with
     * constant initializers makes them compile-time constants, which the switch in instantiateItem
     * needs for its case labels.
     */
    private final int pageFindSpace = 0;
    private final int pageReservation = 1;
    private final int pageAccess = 2;
    private final int pageQrAccess = 3;
    private final int pageContact = 4;

    /**
     * Bound to the contact button as a method reference, hence the unused View parameter. Hides
     * the button at once as well; onPageSelected also hides it when the selection changes to the
     * contact page.
     */
    private void showContactPage(View view){
        viewPager.setCurrentItem(pageContact);
        contactButton.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_a23_help);

        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar() returns the toolbar set on the line above; the up arrow it enables
        // is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contactButton = findViewById(R.id.button_contact_us);
        viewPager = findViewById(R.id.viewPager);

        contactButton.setOnClickListener(this::showContactPage);



        // Shows the contact button on every page except the contact page, so swiping to the end
        // hides it and swiping back brings it back. Scroll callbacks are not needed.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pageNr) {

                if(pageNr == pageContact){
                    contactButton.setVisibility(View.GONE);
                } else {
                    contactButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Pages are built on demand by instantiateItem and removed by destroyItem. The object
        // returned from instantiateItem is the page view itself, which is why isViewFromObject is
        // a plain identity check.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The shared item layout is inflated and attached for every position, including
                // the contact page, which replaces it below.
                View view = LayoutInflater.from(A23HelpActivity.this).inflate(R.layout.view_a23_viewpager_item, container, false);
                container.addView(view);

                ImageView image = view.findViewById(R.id.main_illustration);
                TextView title = view.findViewById(R.id.title);
                TextView text = view.findViewById(R.id.content_text);

                // Case order differs from page order; only the constant values decide which page
                // gets which content. getCount() keeps positions within 0 to 4, so every position
                // hits a case.
                switch (position){

                    case pageFindSpace:
                        image.setImageResource(R.drawable.tutorial_findpark);
                        title.setText(R.string.a23_help_findaspace_title);
                        text.setText(R.string.a23_help_findaspace_text);

                        break;

                    case pageQrAccess:
                        image.setImageResource(R.drawable.tutorial_qr);
                        title.setText(R.string.a23_help_QRaccess_title);
                        text.setText(R.string.a23_help_QRaccess_text);
                        break;

                    case pageReservation:
                        image.setImageResource(R.drawable.tutorial_reservation);
                        title.setText(R.string.a23_help_reservation_title);
                        text.setText(R.string.a23_help_reservation_text);
                        break;

                    case pageAccess:
                        image.setImageResource(R.drawable.tutorial_bravabex);
                        title.setText(R.string.a23_help_access_title);
                        text.setText(R.string.a23_help_access_text);
                        break;

                    // The contact page needs a different layout, so the generic view already added
                    // is removed and the contact view added and returned in its place; returning
                    // it keeps isViewFromObject and destroyItem pointed at the view that is
                    // actually in the container.
                    case pageContact:
                        View contactView = LayoutInflater.from(A23HelpActivity.this).inflate(R.layout.view_a23_help_contact_page, container, false);
                        container.removeView(view);
                        container.addView(contactView);
                        return contactView;
                }

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void onEmailButtonClicked(View view){

        // The address comes from a string resource and is passed through Uri.encode before forming
        // the mailto URI; the chooser lets the user pick a mail app.
        String emailAddress = getString(R.string.a23_help_email);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + Uri.encode(emailAddress)));
        startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    public void onPhoneButtonClicked(View view){
        // The number is read from the clicked view's own text, so only TextView clicks (Button
        // included) do anything; other views are ignored. The text goes through
        // MapLauncher.toDialableNumber before the tel: prefix, and ACTION_DIAL opens the dialer
        // without placing the call.
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String phoneNumber = "tel:" + MapLauncher.toDialableNumber(tv.getText().toString());
            Intent sendIntent = new Intent(Intent.ACTION_DIAL);
            sendIntent.setData(Uri.parse(phoneNumber));
            startActivity(sendIntent);
        }
    }

    public void onWeblinkButtonClicked(View view){
        String url = getString(R.string.a23_help_website).startsWith("http") ?
                getString(R.string.a23_help_website) :
                "http://" + getString(R.string.a23_help_website);

        Uri webpage = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }


    /**
     * Launch intent for this screen; no extras are needed.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, A23HelpActivity.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns the user to whatever started this screen instead of rebuilding a
        // parent activity.
        finish();
        return true;
    }
}
