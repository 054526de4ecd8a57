package app.ui.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

// Sets the layout as the activity's content and binds it to the activity's lifecycle.
fun <T : ViewDataBinding> AppCompatActivity.inflateActivityBinding(
    @LayoutRes layoutId: Int
): T {
    // T must match the layout's generated binding, or the result fails to cast.
    return DataBindingUtil.setContentView<T>(
        this,
        layoutId
    ).apply {
        // This lets LiveData in the layout update only while the activity is active.
        lifecycleOwner = this@inflateActivityBinding
    }
}
