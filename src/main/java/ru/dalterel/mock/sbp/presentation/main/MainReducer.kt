package ru.dalterel.mock.sbp.presentation.main

/**
 * Редьюсер для главного экрана.
 * 
 * Обрабатывает изменения состояния на основе действий.
 */
class MainReducer {
    /**
     * Returns a copy changing only the field named by the action; a new MainAction subtype must
     * get a branch here to compile.
     */
    fun reduce(state: MainState, action: MainAction): MainState = when (action) {
        is MainAction.DeepLinkUpdated -> state.copy(deepLink = action.payload)
        is MainAction.WebhookUrlChanged -> state.copy(webhookUrl = action.url)
        is MainAction.OnLoading -> state.copy(isLoading = action.isLoading)
    }
}
