/*
 * Parses an incoming URL into a deep-link payload and publishes it as observable state. Each
 * handleUrl call overwrites the current value, so a URL that fails to parse sets it to null and
 * clears any earlier link.
 */
package ru.dalterel.mock.sbp.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.dalterel.mock.sbp.domain.model.DeepLinkPayload

class DeepLinkStore {

    private val _deepLink = MutableStateFlow<DeepLinkPayload?>(null)
    val deepLink: StateFlow<DeepLinkPayload?> = _deepLink.asStateFlow()

    fun handleUrl(url: String) {
        _deepLink.value = parseDeepLink(url)
    }

    /**
     * Accepts links of the form `bank<digits>://qr.nspk.ru/.../<orderNumber>`,
     * taking the last non-blank path segment as the order number.
     */
    private fun parseDeepLink(url: String): DeepLinkPayload? {
        val schemeEnd = url.indexOf("://")
        // A result of -1 (no "://") and 0 (an empty scheme) are both rejected here.
        if (schemeEnd <= 0) return null
        val scheme = url.substring(0, schemeEnd)
        if (!scheme.startsWith("bank")) return null
        val bankId = scheme.removePrefix("bank")
        // For example, "bank123" yields bankId "123", while "bank" alone or "bankx1" is rejected.
        if (bankId.isEmpty() || bankId.any { !it.isDigit() }) return null
        val afterScheme = url.substring(schemeEnd + 3)
        val hostEnd = afterScheme.indexOf('/')
        val host = if (hostEnd >= 0) afterScheme.substring(0, hostEnd) else afterScheme
        if (host != "qr.nspk.ru") return null
        val pathAndQuery = if (hostEnd >= 0) afterScheme.substring(hostEnd + 1) else ""
        // The query and fragment are dropped first, so ".../ABC?x=1#y" yields the segment "ABC".
        val path = pathAndQuery.substringBefore('?').substringBefore('#')
        val segments = path.split('/').filter { it.isNotBlank() }
        // A host with no path, or with only slashes, leaves no segments and returns null.
        val orderNumber = segments.lastOrNull() ?: return null
        return DeepLinkPayload(bankId, orderNumber, url)
    }
}
