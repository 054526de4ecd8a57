/*
 * Shows the CMI card edit fragment under a toolbar with up navigation and the CMI name as title.
 * Callers build the intent through the companion, optionally putting a card under the
 * "CARD_TYPE_ASK" extra, which the activity reads back and passes to the fragment. The fragment
 * reports back through the coordinator interface, and the activity closes when the flow finishes.
 */
package com.bravabex.ui.account.personnalcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme.observeFragmentTitle
import com.bravabex.domain.account.card.CMICard
import com.bravabex.live.R
import com.bravabex.ui.account.cmi.CMIEditCardFragment
import ui.base.BaseLoginActivity
import extensions.ToolbarHelper

class AddCMICardActivity : BaseLoginActivity(), CMIEditCardFragment.CMIEditCardCoordinator {

    /**
     * This is read from the intent on every access, not cached. It is null when the activity was
     * started with newIntent, so the fragment then gets no card.
     */
    private val card: CMICard? get() = intent.getParcelableExtra("CARD_TYPE_ASK")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_personnal_card)

        setSupportActionBar(ToolbarHelper.findToolbar(this))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.cmi_name)
        }

        observeFragmentTitle(R.id.fragment_placeholder)
        // The fragment is added only on first creation; after a configuration change the
        // restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragment_placeholder,
                    CMIEditCardFragment.newInstance(card))
                .commit()
        }
    }

    override fun openUrl(url: String) { }

    /**
     * The fragment calls this when its flow ends, and finishing the activity closes the whole
     * screen.
     */
    override fun onFlowFinished() {
        finish()
    }

    /**
     * The toolbar's up arrow goes through the same handling as the system back button, and
     * returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, AddCMICardActivity::class.java)
        }

        fun newIntentForCard(context: Context, personnalCard: CMICard): Intent {
            return newIntent(context).apply {
                putExtra("CARD_TYPE_ASK", personnalCard)
            }
        }
    }
}
