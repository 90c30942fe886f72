/*
 * Holds the decoded payment reply. Every field is nullable and defaults to null, so a reply that
 * leaves out any key still decodes, with that field set to null.
 */
package ru.dalterel.mock.sbp.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SbpPaymentResponseDto(
    @SerialName("status")
    val status: String? = null,
    @SerialName("order_number")
    val orderNumber: String? = null,
    @SerialName("amount_rub")
    val amountRub: String? = null,
    @SerialName("auth_ref_num")
    val authRefNum: String? = null,
    @SerialName("error_message")
    val errorMessage: String? = null,
)
