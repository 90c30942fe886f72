/*
 * Models a payment outcome as either a stateless success or an error carrying status and message.
 */
package ru.dalterel.mock.sbp.domain.model

/**
 * Because the class is sealed, a when over it is exhaustive without an else branch.
 */
sealed class SbpPaymentResult {
    data object Success : SbpPaymentResult()
    data class Error(
        val status: String,
        val errorMessage: String,
    ) : SbpPaymentResult()
}
