/*
 * Entry activity. It takes the DeepLinkStore from Koin and hands it the URL of the launching
 * intent and of every later intent. It then builds the root component from Decompose's default
 * context and shows MainScreen with the root's main component.
 */
package ru.dalterel.mock.sbp

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.arkivanov.decompose.defaultComponentContext
import org.koin.android.ext.android.getKoinScope
import ru.dalterel.mock.sbp.presentation.main.MainScreen
import ru.dalterel.mock.sbp.presentation.root.RootComponent
import ru.dalterel.mock.sbp.store.DeepLinkStore

class MainActivity : ComponentActivity() {

    private lateinit var deepLinkStore: DeepLinkStore

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // This must be set before onNewIntent can run; onCreate always comes first, so the
        // lateinit field is ready.
        deepLinkStore = getKoinScope().get()

        // An intent without a data URL is ignored.
        intent?.dataString?.let { deepLinkStore.handleUrl(it) }

        val rootComponent = RootComponent(defaultComponentContext())

        setContent {
            MainScreen(rootComponent.mainComponent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.dataString?.let { deepLinkStore.handleUrl(it) }
    }
}
