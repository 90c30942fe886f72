package ru.dalterel.mock.sbp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README), not a test: it runs App and MainActivity under Robolectric,
 * the Android host here, with the deep link given as -Dsbp.link (none: the waiting screen). With
 * -Dsbp.execute=true it taps Execute and waits for the answer's snackbar. Then it lets the screen
 * settle and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val activity = launchMainActivity(System.getProperty("sbp.link")).get()
        if (System.getProperty("sbp.execute").toBoolean()) {
            compose.onNodeWithText("Execute").performClick()
            val snackbar = SemanticsMatcher.keyIsDefined(SemanticsProperties.LiveRegion)
            compose.waitUntil(20_000) { compose.onAllNodes(snackbar).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.waitForIdle()
        val view = activity.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the screen to target/screen.png")
    }
}
