/*
 * Drives the main payment screen by sending every state change through dispatch, which applies the
 * injected reducer to a state flow. One-shot snackbar messages go out through a buffered channel.
 * At creation the component starts collecting the deep-link store, so each payload lands in state.
 * onExecuteClick then reads that payload and the typed webhook URL and runs the payment in the
 * lifecycle-bound coroutine scope, with loading toggled around the call.
 */
package ru.dalterel.mock.sbp.presentation.main

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.dalterel.mock.sbp.domain.model.SbpPaymentResult
import ru.dalterel.mock.sbp.domain.usecase.ExecutePaymentUseCase
import ru.dalterel.mock.sbp.store.DeepLinkStore

class MainComponent(
    private val componentContext: ComponentContext,
) : ComponentContext by componentContext, KoinComponent {

    private val executePaymentUseCase: ExecutePaymentUseCase by inject()
    private val deepLinkStore: DeepLinkStore by inject()
    private val reducer: MainReducer by inject()

    private val _state = MutableStateFlow(MainState())
    val state: StateFlow<MainState> = _state.asStateFlow()

    /**
     * Buffered so send rarely suspends when nothing is collecting; receiveAsFlow delivers each
     * effect to only one collector.
     */
    private val _effects = Channel<MainEffect>(Channel.BUFFERED)
    val effects: Flow<MainEffect> = _effects.receiveAsFlow()

    init {
        componentContext.coroutineScope().launch {
            deepLinkStore.deepLink.collect { payload ->
                dispatch(MainAction.DeepLinkUpdated(payload))
            }
        }
    }

    fun onWebhookUrlChanged(url: String) {
        dispatch(MainAction.WebhookUrlChanged(url))
    }

    fun onExecuteClick() {
        // Until a deep link has arrived, the click does nothing.
        val payload = _state.value.deepLink ?: return
        // A blank webhook URL is sent as no URL at all
        val webhookUrl = _state.value.webhookUrl.takeIf { it.isNotBlank() }

        componentContext.coroutineScope().launch {
            dispatch(MainAction.OnLoading(true))

            // Both branches clear loading before sending their effect, so state no longer shows
            // loading when the snackbar effect goes out.
            when (val result = executePaymentUseCase(payload, webhookUrl)) {
                is SbpPaymentResult.Success -> {
                    dispatch(MainAction.OnLoading(false))
                    _effects.send(MainEffect.ShowSuccessSnackbar)
                }
                is SbpPaymentResult.Error -> {
                    dispatch(MainAction.OnLoading(false))
                    _effects.send(MainEffect.ShowErrorSnackbar(result.errorMessage))
                }
            }
        }
    }

    private fun dispatch(action: MainAction) {
        // update may rerun the reducer if another write races it, so reduce must not have side
        // effects.
        _state.update { currentState -> reducer.reduce(currentState, action) }
    }
}
