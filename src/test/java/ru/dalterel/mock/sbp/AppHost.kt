package ru.dalterel.mock.sbp

import android.content.Intent
import android.net.Uri
import org.jetbrains.compose.resources.AndroidContextProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The Android host's part that Robolectric leaves out: it starts none of the manifest's content
 * providers, so the Compose-resources one is set up here before MainActivity is launched, with
 * the deep link (if any) as the launch intent's URL. Robolectric has already created App.
 */
fun launchMainActivity(link: String? = null): ActivityController<MainActivity> {
    setUpResourcesProvider()
    return Robolectric.buildActivity(MainActivity::class.java, linkIntent(link)).setup()
}

fun linkIntent(link: String?): Intent =
    Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply {
        if (link != null) {
            action = Intent.ACTION_VIEW
            data = Uri.parse(link)
        }
    }

fun setUpResourcesProvider() {
    Robolectric.setupContentProvider(
        AndroidContextProvider::class.java,
        "ru.dalterel.mock.sbp.resources.AndroidContextProvider",
    )
}
