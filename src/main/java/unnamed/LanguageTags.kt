/*
 * Picks and normalizes locale tags for the Spanish voice features. Both parsers trim the tag and
 * replace underscores with hyphens before Locale.forLanguageTag reads it.
 */
package unnamed

import java.util.Locale

/** Language tags of the voice features: the reading voice and dictation are Spanish. */
object LanguageTags {
    /**
     * The tag to ask the engines for, from the device locale's tag: the device's own Spanish
     * variant (for example es-MX) when its language is Spanish, else es-ES.
     */
    @JvmStatic
    fun normalize(tag: String): String {
        val locale = Locale.forLanguageTag(tag.trim().replace('_', '-'))
        // Any other language gives es-ES. For example, "en_US" parses to language "en" and returns
        // es-ES.
        if (locale.language != "es") return "es-ES"
        // Locale upper-cases the region, so " es_mx " gives es-MX, while a bare "es" stays "es".
        return if (locale.country.isEmpty()) "es" else "es-" + locale.country
    }

    /** The canonical BCP-47 form of a tag (es_us and ES-us both give es-US). */
    @JvmStatic
    fun canonicalize(tag: String): String = Locale.forLanguageTag(tag.trim().replace('_', '-')).toLanguageTag()

    /** Tags that name no language ("und", blank) are never voice candidates. */
    @JvmStatic
    fun isIgnored(tag: String): Boolean = tag.isBlank() || tag.equals("und", ignoreCase = true)
}
