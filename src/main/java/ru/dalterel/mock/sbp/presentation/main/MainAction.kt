/*
 * Lists the changes the main screen's reducer applies: a new or cleared deep link, webhook URL
 * edits, and loading toggles.
 */
package ru.dalterel.mock.sbp.presentation.main

import ru.dalterel.mock.sbp.domain.model.DeepLinkPayload

sealed class MainAction {
    data class DeepLinkUpdated(val payload: DeepLinkPayload?) : MainAction()
    data class WebhookUrlChanged(val url: String) : MainAction()
    data class OnLoading(val isLoading: Boolean) : MainAction()
}
