/*
 * Hosts the referral screen. It sets up the toolbar with an up button and fills a tabbed pager
 * whose single page is the dashboard fragment. It then selects the page named by an optional tab
 * extra in the launching intent. The companion builds intents with or without that extra, and up
 * navigation behaves like back.
 */
package com.bravabex.ui.referral

import ui.base.BaseLoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bravabex.live.R
import extensions.ToolbarHelper

class ReferralActivity: BaseLoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral)
        setSupportActionBar(ToolbarHelper.findToolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val pager = findViewById<ViewPager>(R.id.referral_pager)
        val tabs = findViewById<TabLayout>(R.id.referral_tabs)
        // The adapter is set on every creation, including after a restore.
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // getCount, getItem and getPageTitle must agree; any position other than 0 throws in
            // both lookups.
            override fun getCount() = 1

            override fun getItem(position: Int) = when (position) {
                0 -> ReferralDashboardFragment.newInstance()
                else -> error("Only 1 tabs in this page.")
            }

            override fun getPageTitle(position: Int) = when (position) {
                0 -> getText(R.string.referral_dashboard_tab)
                else -> error("Only 1 tabs in this page.")
            }
        }
        tabs.setupWithViewPager(pager)
        // The when is exhaustive over the enum plus null, so adding a ReferralTab value forces a
        // new branch here. An absent extra, as from createIntent with no tab, gives null and page
        // 0.
        val index = when (selectedTab) {
            ReferralTab.STATS -> 0
            null -> 0
        }
        pager.setCurrentItem(index)
    }

    /**
     * Read from the intent on every access. The nullable cast lets a missing extra come back as
     * null instead of throwing.
     */
    private val selectedTab: ReferralTab?
        get() = intent.getSerializableExtra(EXTRA_TAB_SELECTED) as ReferralTab?

    override fun onSupportNavigateUp(): Boolean {
        // Returning true reports the up event as handled after back handling has run.
        onBackPressed()
        return true
    }

    enum class ReferralTab {
        STATS
    }

    companion object {
        private const val EXTRA_TAB_SELECTED = "EXTRA_TAB_SELECTED"

        fun newIntent(context: Context) = Intent(context, ReferralActivity::class.java)

        fun newIntentForTab(context: Context, activeTab: ReferralTab) =
                newIntent(context).putExtra(EXTRA_TAB_SELECTED, activeTab)

        /** From the menu and the referral link; without a tab the first one shows. */
        fun createIntent(context: Context, activeTab: ReferralTab? = null) =
                newIntent(context).putExtra(EXTRA_TAB_SELECTED, activeTab)
    }
}
