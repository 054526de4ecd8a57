package localeutils

import android.content.Context

/** BCP 47 tag of the context's first locale, e.g. "fr-FR". */
fun localeTag(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()
