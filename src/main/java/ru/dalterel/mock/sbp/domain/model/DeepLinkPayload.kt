/*
 * Groups a bank id and order number with rawUrl; as a data class it compares by value.
 */
package ru.dalterel.mock.sbp.domain.model

data class DeepLinkPayload(
    val bankId: String,
    val orderNumber: String,
    val rawUrl: String
)
