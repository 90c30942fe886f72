/*
 * Bridges the domain repository contract to the remote data source, adding no logic of its own.
 */
package ru.dalterel.mock.sbp.data.repository

import ru.dalterel.mock.sbp.data.remote.SbpRemoteDataSource
import ru.dalterel.mock.sbp.domain.model.SbpPaymentResult
import ru.dalterel.mock.sbp.domain.repository.SbpRepository

class SbpRepositoryImpl(
    private val remoteDataSource: SbpRemoteDataSource
) : SbpRepository {

    /**
     * A null webhookUrl passes through unchanged, and any exception from the source reaches the
     * caller.
     */
    override suspend fun execute(
        orderNumber: String,
        bankId: String,
        webhookUrl: String?
    ): SbpPaymentResult = remoteDataSource.execute(
        orderNumber,
        bankId,
        webhookUrl
    )

}
