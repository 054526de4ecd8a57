package mvvm

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Sets the activity's content from a data-binding layout and returns its binding. */
fun <T : ViewDataBinding> Activity.setDataBindingContentView(@LayoutRes layout: Int): T =
    DataBindingUtil.setContentView(this, layout)
