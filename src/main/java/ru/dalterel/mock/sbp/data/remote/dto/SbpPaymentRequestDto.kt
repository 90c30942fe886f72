/*
 * Request body that sends the order number as order_id, plus an optional webhook URL that defaults
 * to null.
 */
package ru.dalterel.mock.sbp.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SbpPaymentRequestDto(
    @SerialName("order_id")
    val orderNumber: String,
    @SerialName("webhook_url")
    val webhookUrl: String? = null,
)
