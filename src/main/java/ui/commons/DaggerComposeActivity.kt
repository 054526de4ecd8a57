/*
 * Base activity that hosts Compose screens inside an inflated layout, wrapping each screen in the
 * app theme and a Material 3 scaffold with a collapsing top app bar. onCreate sets the layout,
 * then a subclass calls setContent with its composable, which is placed below the bar. The bar
 * shows the activity title, a back button routed through onNavigateUp to the back-press
 * dispatcher, and actions from MenuActions; subclasses may override NavigationIcon and
 * MenuActions. setContent relies on the layout being set, so it must run after super.onCreate.
 */
package ui.commons

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import ui.base.BaseLoginActivity
import com.bravabex.live.R
import compose.theme.AppTheme

abstract class DaggerComposeActivity(
    canDisplayLoginModal: Boolean = true,
) : BaseLoginActivity(canDisplayLoginModal) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain a ComposeView with id root, because setContent looks it up by
        // that id.
        setContentView(R.layout.view_base_nested_composable)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    protected fun setContent(
        contents: @Composable () -> Unit,
    ) {
        // The view is looked up on each call, so calling setContent before onCreate has set the
        // layout fails here.
        val rootView = findViewById<ComposeView>(R.id.root)
        rootView.setContent {
            AppTheme {
                // exitUntilCollapsed shrinks the bar as content scrolls up and expands it only
                // once the content is back at its top. For example, halfway collapsed (fraction
                // 0.5) gives a title of 18 + 6 × 0.5 = 21sp.
                val topAppBarScrollBehavior =
                    TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
                // Title shrinks from 24sp to 18sp as the app bar collapses
                val titleFontSize = (18 + 6 * (1 - topAppBarScrollBehavior.state.collapsedFraction)).sp
                // Attaching the behavior's nestedScrollConnection feeds the content's scroll
                // deltas to the bar. Without it the bar never collapses.
                Scaffold(
                    modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                    topBar = {
                        MediumTopAppBar(
                            title = {
                                Text(
                                    title.toString(),
                                    fontSize = titleFontSize,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            },
                            navigationIcon = {
                                IconButton(onClick = this@DaggerComposeActivity::onNavigateUp) {
                                    // The icon and actions are open hooks, but the click always
                                    // goes to onNavigateUp whichever icon a subclass draws.
                                    NavigationIcon()
                                }
                            },
                            actions = { MenuActions() },
                            colors = TopAppBarDefaults.mediumTopAppBarColors(
                                containerColor = MaterialTheme.colorScheme.background,
                                scrolledContainerColor = MaterialTheme.colorScheme.surface,
                                navigationIconContentColor = MaterialTheme.colorScheme.onBackground,
                                titleContentColor = MaterialTheme.colorScheme.onBackground,
                                actionIconContentColor = MaterialTheme.colorScheme.onBackground,
                            ),
                            scrollBehavior = topAppBarScrollBehavior,
                        )
                    },
                ) {
                    // padding(it) keeps content clear of the top bar. Bottom-center alignment pins
                    // content smaller than the area to the bottom edge.
                    Box(
                        modifier = Modifier
                            .padding(it)
                            .fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        contents()
                    }
                }
            }
        }
    }

    /**
     * Treats up-navigation as a back press, so any registered back callbacks handle it. Returning
     * true marks the event as handled.
     */
    override fun onNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Default back arrow, with a localized content description for accessibility services.
     */
    @Composable
    protected open fun NavigationIcon() {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.common_back),
        )
    }

    /**
     * Empty by default, so the bar shows no actions unless a subclass overrides this.
     */
    @Composable
    protected open fun RowScope.MenuActions() {
    }
}
