package common

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of ui.base.BaseLoginActivity. Injection is not done here: BaseLoginActivity injects
 * the activity itself before super.onCreate.
 */
abstract class BaseActivity : AppCompatActivity()
