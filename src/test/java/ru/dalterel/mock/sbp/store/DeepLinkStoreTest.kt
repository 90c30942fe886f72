/*
 * Feeds URLs to DeepLinkStore.handleUrl and reads the resulting deepLink value to see which links
 * yield a payload of bank id, order and original URL.
 */
package ru.dalterel.mock.sbp.store

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.dalterel.mock.sbp.domain.model.DeepLinkPayload

class DeepLinkStoreTest {
    private val store = DeepLinkStore()

    private fun parse(url: String): DeepLinkPayload? {
        store.handleUrl(url)
        return store.deepLink.value
    }

    @Test
    fun takesBankIdAndLastOrderSegment() {
        val url = "bank100000000111://qr.nspk.ru/AB12"
        assertEquals(DeepLinkPayload("100000000111", "AB12", url), parse(url))
        assertEquals("CD34", parse("bank100000000004://qr.nspk.ru/pay/x/CD34")?.orderNumber)
        // Empty path segments, including one after a trailing slash, are passed over when the last
        // segment is taken.
        assertEquals("CD34", parse("bank100000000004://qr.nspk.ru/pay//CD34/")?.orderNumber)
        // The query and fragment do not end up in the order number.
        assertEquals("CD34", parse("bank100000000004://qr.nspk.ru/CD34?sum=10#top")?.orderNumber)
    }

    @Test
    fun rejectsOtherLinksAndClearsThePayload() {
        listOf(
            "https://qr.nspk.ru/AB12",
            "bank://qr.nspk.ru/AB12",
            "bank12a://qr.nspk.ru/AB12",
            "bank100000000111://nspk.ru/AB12",
            "bank100000000111://qr.nspk.ru",
            "bank100000000111://qr.nspk.ru/ /?order=AB12",
            "bank100000000111:qr.nspk.ru/AB12",
        ).forEach { url ->
            parse("bank100000000111://qr.nspk.ru/AB12")
            // A valid link is parsed first each time, so null here shows that the rejected link
            // cleared the payload, not that it was never set.
            assertNull(url, parse(url))
        }
    }
}
