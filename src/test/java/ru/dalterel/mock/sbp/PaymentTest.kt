/*
 * Runs payments end to end against a Python stub backend that is started once for the class. Its
 * address reaches the app through the sbp.baseUrl system property. Each test launches MainActivity
 * with a deep link, fills or clears the webhook field and taps Execute. The stub's later output
 * lines are collected in a queue, so a test can read what the backend recorded as paid or check
 * that nothing arrived. One test calls the repository from Koin directly.
 */
package ru.dalterel.mock.sbp

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.dalterel.mock.sbp.domain.repository.SbpRepository

/** Pays through MainActivity and the app's Koin modules against stubs/sbp_backend.py. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun pay(link: String, webhookUrl: String?) {
        launchMainActivity(link)
        // This relies on the webhook field being the only node with a set-text action, since
        // onNode fails if none or several match.
        val field = compose.onNode(hasSetTextAction())
        // A null webhook URL clears the field instead of typing into it.
        if (webhookUrl == null) field.performTextClearance() else field.performTextReplacement(webhookUrl)
        compose.onNodeWithText("Execute").performClick()
    }

    private fun awaitSnackbar(text: String) {
        // Polls for up to 20 seconds while the reply comes back from the stub process; onAllNodes
        // tolerates the text appearing more than once.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun paysTheLinkedOrderOnce() {
        pay("bank100000000111://qr.nspk.ru/ORDER-1", "https://hook.example/status")
        awaitSnackbar("Payment completed successfully for the order")
        assertEquals("paid: bank=sber order=ORDER-1 webhook_url=\"https://hook.example/status\"", paid())

        // A second tap on the same order is expected to report it as already paid.
        compose.onNodeWithText("Execute").performClick()
        awaitSnackbar("Order ORDER-1 is already paid")
    }

    @Test
    fun sendsABlankWebhookFieldAsNull() {
        pay("bank100000000008://qr.nspk.ru/ORDER-2", null)
        awaitSnackbar("Payment completed successfully for the order")
        assertEquals("paid: bank=alfa order=ORDER-2 webhook_url=null", paid())
    }

    @Test
    fun refusesAnUnmappedBankWithoutARequest() {
        pay("bank999://qr.nspk.ru/ORDER-3", "https://hook.example/status")
        awaitSnackbar("Unknown bankId: 999")
        // If nothing appears on the stub's output within a second, no request reached it.
        assertNull(backendLines.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun cancellingAPaymentCancelsItsCoroutine() {
        val repository = GlobalContext.get().get<SbpRepository>()
        var outcome: Result<Any>? = null
        runBlocking {
            launch {
                // The child cancels its own job first, so execute runs in an already cancelled
                // coroutine and is expected to throw CancellationException, which runCatching
                // captures.
                cancel()
                outcome = runCatching { repository.execute("ORDER-4", "100000000111", null) }
            }
        }
        assertTrue(outcome.toString(), outcome?.exceptionOrNull() is CancellationException)
    }

    private fun paid(): String? = backendLines.poll(10, TimeUnit.SECONDS)

    companion object {
        private lateinit var backend: Process
        private val backendLines = LinkedBlockingQueue<String>()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = ProcessBuilder("python3", "stubs/sbp_backend.py", "0").start()
            val output = backend.inputStream.bufferedReader()
            // The stub's first output line names its address after "listening on ".
            System.setProperty("sbp.baseUrl", output.readLine().substringAfter("listening on "))
            // A daemon thread drains every later line into backendLines without keeping the JVM
            // alive after the tests.
            Thread { output.forEachLine(backendLines::add) }.apply { isDaemon = true }.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.destroy()
            System.clearProperty("sbp.baseUrl")
        }
    }
}
