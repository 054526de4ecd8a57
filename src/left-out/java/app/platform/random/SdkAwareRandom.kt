package app.platform.random

import kotlin.random.Random

internal open class SdkAwareRandom : ml.a_2() {

    /**
     * From SDK 34 on, or when the level can't be read, vl.a_2() supplies the Random; below that,
     * the parent's does.
     */
    override fun defaultPlatformRandom(): Random =
        if (SdkVersionHolder.sdkInt.isSdkAtLeast(34)) {
            vl.a_2()
        } else {
            super.defaultPlatformRandom()
        }

    // An unknown SDK level counts as recent enough.
    private fun Int?.isSdkAtLeast(version: Int): Boolean = this == null || this >= version

    /**
     * Reads [android.os.Build.VERSION.SDK_INT] by reflection; null when it can't be read or isn't positive.
     */
    private object SdkVersionHolder {
        /**
         * Any reflection failure, a non-Int value or a level of 0 or less leaves this null.
         */
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
