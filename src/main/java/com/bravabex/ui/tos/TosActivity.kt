package com.bravabex.ui.tos

import ui.base.BaseLoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.navigation.findNavController
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import com.bravabex.ui.util.extensions.toAppBarConfiguration
import com.bravabex.utils.setupToolbarWithNavController
import app.ui.dialogs.WebViewFragmentArgs as WebViewDialogArgs
import extensions.ToolbarHelper
import legal.LegalUrlBuilder

class TosActivity : BaseLoginActivity() {

    /**
     * Must be assigned before onCreate reaches the legal-file branch, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var legalFilesUseCase: LegalUrlBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tos)

        setSupportActionBar(ToolbarHelper.getToolbar(this))
        val navController = findNavController(R.id.main_fragment_placeholder)

        val appBarConfiguration = navController.toAppBarConfiguration(true) { finish() }

        setupToolbarWithNavController(ToolbarHelper.getToolbar(this), navController, appBarConfiguration)
        setSupportActionBar(ToolbarHelper.getToolbar(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Handle initial navigation with arguments
        // Only process arguments if this is a fresh creation (no saved state)
        if (savedInstanceState == null) {
            // We need to check if we should navigate to a specific destination
            val legalFiles =
                intent.getSerializableExtra(LEGAL_FILES_ARG) as? LegalFiles
            // Optional. createIntentWithFiles adds it only when non-null.
            val owner = intent.getStringExtra(OWNER_ARG)
            val directUrl = intent.getStringExtra(DIRECT_URL_ARG)

            // Without a URL or a file, open the legal information menu
            when {
                // A direct URL takes priority; if both extras are present, the legal file and
                // owner are ignored.
                directUrl != null -> {
                    navController.navigate(R.id.webViewFragment, WebViewDialogArgs(directUrl).toBundle())
                }

                // No URL and no file: show the menu of legal entries.
                legalFiles == null -> {
                    navController.navigate(R.id.tosRouterFragment)
                }

                else -> {
                    // The owner is passed through only here; it is null when the intent was built
                    // without one.
                    val url = legalFilesUseCase.buildUrl(legalFiles, owner)
                    navController.navigate(
                        R.id.webViewFragment, WebViewDialogArgs(
                            url
                        ).toBundle()
                    )
                }
            }
        }

        // Registered on every onCreate, including recreation. Reaching the departure destination
        // closes the whole activity instead of showing it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.departure) {
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like Back, so the activity finishes when the web view is the only
        // entry.
        onBackPressed()
        return true
    }

    /**
     * Used as a launcher contract. The result carries no data: parseResult always returns null
     * whatever the result code.
     */
    companion object : ActivityResultContract<LegalFiles, Void?>() {

        override fun createIntent(context: Context, input: LegalFiles): Intent {
            // Builds the intent without an owner.
            return createIntentWithFiles(context, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Void? {
            return null
        }

        /** The contract itself, for callers that name it. */
        val contract get() = this

        /**
         * Creates an intent without navigation arguments.
         * The activity then opens the legal information menu.
         */
        @JvmStatic
        fun createDefaultIntent(context: Context): Intent {
            // Carries no extras, so onCreate takes the legalFiles == null branch.
            return Intent(context, TosActivity::class.java)
        }

        @JvmStatic
        fun createIntent(context: Context): Intent = createDefaultIntent(context)

        /**
         * Creates an intent that will navigate to a specific legal file.
         */
        fun createIntentWithFiles(
            context: Context,
            legalFiles: LegalFiles,
            owner: String? = null
        ): Intent {
            return Intent(context, TosActivity::class.java)
                .putExtra(LEGAL_FILES_ARG, legalFiles)
                .apply { owner?.let { putExtra(OWNER_ARG, it) } }
        }

        /**
         * Creates an intent that will directly open a URL in the webview.
         */
        fun createDirectUrlIntent(context: Context, tosUrl: String): Intent {
            // onCreate checks this extra first, so it overrides any legal file extra added later.
            return Intent(context, TosActivity::class.java)
                .putExtra(DIRECT_URL_ARG, tosUrl)
        }
    }

}

/**
 * Extra keys shared by the intent factories and onCreate. They must stay in sync because they are
 * private to this file.
 */
private const val LEGAL_FILES_ARG = "LEGAL_FILES"
private const val OWNER_ARG = "OWNER"
private const val DIRECT_URL_ARG = "DIRECT_URL"
