/*
 * Renders a screen driven by a MainComponent. The UI reads the component's state flow and redraws
 * on each new value, while a long-lived coroutine consumes its effects flow and shows a snackbar
 * for each one. User input goes back only through the component's callbacks, for webhook URL edits
 * and the Execute click. Apart from the snackbar host, the screen keeps no state of its own.
 */
package ru.dalterel.mock.sbp.presentation.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import ru.dalterel.mock.sbp.Res
import ru.dalterel.mock.sbp.bank_id_label
import ru.dalterel.mock.sbp.order_label
import ru.dalterel.mock.sbp.success_message
import ru.dalterel.mock.sbp.waiting_deep_link

@Composable
fun MainScreen(component: MainComponent) {
    // Delegating makes each read of state during composition subscribe this composable to updates.
    // Calling collectAsState without an initial value requires state to expose a current value.
    val state by component.state.collectAsState()
    // The host is remembered so it, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. It is not restarted on recomposition.
    LaunchedEffect(Unit) {
        component.effects.collect { effect ->
            when (effect) {
                is MainEffect.ShowErrorSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed, so effects are
                    // handled one at a time and later ones wait in the flow.
                    snackbarHostState.showSnackbar(
                        SnackbarVisual(effect.message, false),
                    )
                }

                is MainEffect.ShowSuccessSnackbar -> {
                    snackbarHostState.showSnackbar(
                        SnackbarVisual(
                            getString(Res.string.success_message),
                            true,
                        ),
                    )
                }
            }
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                snackbar = { data -> Snackbar(data) },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Copying to a local lets the null check smart-cast for both label reads below.
                val data = state.deepLink
                if (data != null) {
                    Text(
                        text = stringResource(Res.string.bank_id_label, data.bankId),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Text(
                        text = stringResource(Res.string.order_label, data.orderNumber),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                } else {
                    Text(
                        text = stringResource(Res.string.waiting_deep_link),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }

                Spacer(Modifier.height(24.dp))

                // The field only displays state.webhookUrl, so typed text appears only after
                // onWebhookUrlChanged leads to a new state value.
                OutlinedTextField(
                    value = state.webhookUrl,
                    onValueChange = component::onWebhookUrlChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    label = { Text("Webhook URL") },
                    placeholder = { Text("https://webhook.example/") },
                    singleLine = true,
                )

                Spacer(Modifier.height(16.dp))

                Button(
                    onClick = component::onExecuteClick,
                    enabled = state.deepLink != null && !state.isLoading,
                ) {
                    Text("Execute")
                }
                // The spinner appears below the button only while loading.
                if (state.isLoading) {
                    Spacer(Modifier.height(16.dp))
                    CircularProgressIndicator()
                }
            }
        }
    }
}
