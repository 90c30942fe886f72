/*
 * Drives MainActivity under Robolectric and checks, through the Compose test rule, what screen
 * each deep link produces. No link gives the waiting screen with Execute disabled, and a bank link
 * shows its bank id and order and enables Execute. Later links reach the same activity as new
 * intents and replace or clear what is shown.
 */
package ru.dalterel.mock.sbp

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopApp() {
        // App starts Koin's global context for every test, and that context outlives the test, so
        // it is stopped here.
        stopKoin()
    }

    @Test
    fun startsOnTheWaitingScreen() {
        launchMainActivity()
        compose.onNodeWithText("Waiting for a bank deep link").assertExists()
        compose.onNodeWithText("https://release-mobile.example").assertExists()
        compose.onNodeWithText("Execute").assertIsNotEnabled()
    }

    @Test
    fun launchLinkShowsBankAndOrder() {
        launchMainActivity("bank100000000111://qr.nspk.ru/AB12")
        compose.onNodeWithText("Bank ID: 100000000111").assertExists()
        compose.onNodeWithText("Order: AB12").assertExists()
        compose.onNodeWithText("Execute").assertIsEnabled()
    }

    @Test
    fun laterLinksReplaceOrClearTheFirst() {
        val activity = launchMainActivity("bank100000000111://qr.nspk.ru/AB12")
        // newIntent hands the second link to the running activity instead of starting a new one.
        activity.newIntent(linkIntent("bank100000000004://qr.nspk.ru/pay/CD34"))
        compose.onNodeWithText("Bank ID: 100000000004").assertExists()
        compose.onNodeWithText("Order: CD34").assertExists()

        // An https link is not a bank link, so the shown payload is cleared and Execute is
        // disabled again.
        activity.newIntent(linkIntent("https://qr.nspk.ru/CD34"))
        compose.onNodeWithText("Waiting for a bank deep link").assertExists()
        compose.onNodeWithText("Execute").assertIsNotEnabled()
    }

    @Test
    fun platformNamesTheSdkLevel() {
        assertEquals("Android 35", getPlatform().name)
    }
}
