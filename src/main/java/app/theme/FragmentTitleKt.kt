package app.theme

import android.os.Handler
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

/**
 * Observes the title of the [TitleProvider] fragment shown in the container [id] and
 * passes it to [updateTitle]. The title is updated on every back stack change and once
 * more from a call posted to a [Handler].
 */
fun AppCompatActivity.observeFragmentTitle(@IdRes id: Int,
                                           updateTitle: (String?) -> Unit = { title = it }) {
    val fm = supportFragmentManager
    // The listener is never removed, so it runs for the life of the fragment manager.
    fm.addOnBackStackChangedListener {
        updateTitleOnCommit(fm, id, updateTitle)
    }
    // The post catches the fragment shown at start, when there is no back stack change.
    Handler().post {
        updateTitleOnPost(fm, id, updateTitle)
    }
}

private fun updateTitleOnCommit(fm: FragmentManager, @IdRes id: Int, updateTitle: (String?) -> Unit) {
    updateTitleFromFragment(fm, id, updateTitle)
}

private fun updateTitleOnPost(fm: FragmentManager, @IdRes id: Int, updateTitle: (String?) -> Unit) {
    updateTitleFromFragment(fm, id, updateTitle)
}

private fun updateTitleFromFragment(fm: FragmentManager, @IdRes id: Int, updateTitle: (String?) -> Unit) {
    // A fragment that is not a TitleProvider, or no fragment, passes a null title.
    val fragment = fm.findFragmentById(id) as? TitleProvider
    updateTitle(fragment?.title)
}
