/*
 * Abstracts a suspending payment run by order, bank and optional webhook URL.
 */
package ru.dalterel.mock.sbp.domain.repository

import ru.dalterel.mock.sbp.domain.model.SbpPaymentResult

interface SbpRepository {
    suspend fun execute(orderNumber: String, bankId: String, webhookUrl: String?): SbpPaymentResult
}
