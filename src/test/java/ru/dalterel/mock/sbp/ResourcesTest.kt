/*
 * Checks the generated Compose resource accessors against their files. Every string resource is
 * checked by key and text, and the single drawable by its bytes and URI.
 */
package ru.dalterel.mock.sbp

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun everyAccessorReadsItsFile() = runBlocking {
        // Robolectric starts no content providers, so the resources one is set up before any read.
        setUpResourcesProvider()
        // Mapping over allStringResources means an added or dropped key fails the check as well as
        // a changed text.
        assertEquals(
            mapOf(
                "bank_id_label" to "Bank ID: %1\$s",
                "execute_payment" to "Execute the payment for the order",
                "order_label" to "Order: %1\$s",
                "success_message" to "Payment completed successfully for the order",
                "waiting_deep_link" to "Waiting for a bank deep link",
                "webhook_url_hint" to "https://webhook.example/callback",
                "webhook_url_label" to "Webhook URL for the payment status callback",
            ),
            Res.allStringResources.mapValues { getString(it.value) },
        )
        val drawable = "drawable/compose-multiplatform.xml"
        assertEquals(setOf("compose_multiplatform"), Res.allDrawableResources.keys)
        assertTrue(Res.readBytes(drawable).decodeToString().contains("<vector"))
        // The URI is built from the package name and the file's path under composeResources.
        assertTrue(Res.getUri(drawable).endsWith("composeResources/ru.dalterel.mock.sbp/$drawable"))
    }
}
