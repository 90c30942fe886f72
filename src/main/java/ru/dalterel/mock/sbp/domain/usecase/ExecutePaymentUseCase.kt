/*
 * Unpacks a deep-link payload into its order number and bank id and forwards them, with the
 * optional webhook URL, to the repository.
 */
package ru.dalterel.mock.sbp.domain.usecase

import ru.dalterel.mock.sbp.domain.model.DeepLinkPayload
import ru.dalterel.mock.sbp.domain.model.SbpPaymentResult
import ru.dalterel.mock.sbp.domain.repository.SbpRepository

class ExecutePaymentUseCase(private val repository: SbpRepository) {
    suspend operator fun invoke(payload: DeepLinkPayload, webhookUrl: String?): SbpPaymentResult {
        return repository.execute(payload.orderNumber, payload.bankId, webhookUrl)
    }
}
