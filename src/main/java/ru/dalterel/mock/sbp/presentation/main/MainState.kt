package ru.dalterel.mock.sbp.presentation.main

import ru.dalterel.mock.sbp.domain.model.DeepLinkPayload

/**
 * Иммутабельное состояние для главного экрана.
 * 
 * Все изменения выполняются через действия (actions) и редьюсер (reducer).
 */
data class MainState(
    val deepLink: DeepLinkPayload? = null,
    val isLoading: Boolean = false,
    val webhookUrl: String = "https://release-mobile.example"
)
