/*
 * Hosts the promo codes screen: a toolbar with a close icon over two tabs, the first for active
 * codes and the second for inactive ones. The companion builds the launching Intent. getItem reads
 * back its optional code and type extras and hands them to the active tab's fragment, so the key
 * strings in both places must match. The screen view is reported to analytics on each resume.
 */
package com.bravabex.ui.promo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import ui.base.BaseLoginActivity
import extensions.ToolbarHelper

class PromoCodesActivity : BaseLoginActivity() {
    companion object PromoCodesIntentFactory {
        /**
         * Carries no extras, so the active tab receives null for both code and type.
         */
        fun newIntent(context: Context): Intent = Intent(context, PromoCodesActivity::class.java)

        /** From the menu and the promo-codes link, which may carry a code to apply and its type. */
        fun createIntent(context: Context, promoCode: String? = null, promoCodeType: String? = null): Intent =
            newIntentWithPromoCode(context, promoCode, promoCodeType)

        fun newIntentWithPromoCode(context: Context,promoCode:String?, promoCodeType:String? = null): Intent = Intent(context, PromoCodesActivity::class.java).apply {
            putExtra("promocode", promoCode)
            putExtra("EXTRA_PROMOCODE_TYPE", promoCodeType)
        }
    }

    /**
     * Must be assigned before onResume; because it is lateinit, reading it there unassigned
     * throws.
     */
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_promo_code)
        setSupportActionBar(ToolbarHelper.createToolbar(this))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The up button is drawn as a close icon, and onSupportNavigateUp makes it act like
            // back.
            setHomeAsUpIndicator(R.drawable.close_black)
        }

        val pager = findViewById<ViewPager>(R.id.pager)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        pager.offscreenPageLimit = 0

        // With this behavior only the selected page's fragment moves to RESUMED, so loading that
        // starts on resume inside a page runs when its tab becomes current.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getItem(position: Int): Fragment {
                // Position 0 is the active tab and any other position the inactive one; getCount
                // limits positions to 0 and 1.
                return if (position == 0) ActivePromoCodesFragment.newInstance(intent.getStringExtra("promocode"),
                                                                                intent.getStringExtra("EXTRA_PROMOCODE_TYPE"))
                       else               InactivePromoCodesFragment.newInstance()
            }

            override fun getCount() = 2

            override fun getPageTitle(position: Int): CharSequence? {
                return getString(
                        if (position == 0) R.string.promo_code_active_tab
                        else R.string.promo_code_inactive_tab
                )
            }
        }

        // Tab labels come from getPageTitle, so they follow the same position order as getItem.
        tabs.setupWithViewPager(pager)
    }

    override fun onResume() {
        super.onResume()

        analytics.screen(Analytics.ScreenName.PROMO_CODE)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true marks the navigation as handled after back handling has run.
        return true
    }
}
