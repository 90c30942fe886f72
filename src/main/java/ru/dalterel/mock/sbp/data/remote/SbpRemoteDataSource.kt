/*
 * Posts a mock fast-payment request and maps the outcome to SbpPaymentResult. execute turns the
 * bank id into a query parameter and sends a JSON body. Non-2xx responses and thrown exceptions
 * become Error values; only coroutine cancellation escapes.
 */
package ru.dalterel.mock.sbp.data.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import ru.dalterel.mock.sbp.data.remote.dto.SbpPaymentRequestDto
import ru.dalterel.mock.sbp.data.remote.dto.SbpPaymentResponseDto
import ru.dalterel.mock.sbp.domain.model.SbpPaymentResult

class SbpRemoteDataSource(
    private val httpClient: HttpClient,
    private val baseUrl: String
) {
    // Bank member id -> bank name expected by the mock endpoint
    private val bankInfo: Map<String, String> = mapOf(
        "100000000111" to "sber",
        "100000000004" to "tbank",
        "100000000008" to "alfa",
        "100000000284" to "tochka",
        "100000000031" to "ubrir"
    )

    suspend fun execute(orderNumber: String, bankId: String, webhookUrl: String?): SbpPaymentResult {
        return try {
            // An unmapped bankId throws here, before any request, and the generic catch reports it
            // as network_error.
            val bankType = bankInfo[bankId] ?: error("Unknown bankId: $bankId")

            val url = "$baseUrl/mock/sbp/pay?bank=$bankType"
            val response: HttpResponse = httpClient.post(url) {
                contentType(ContentType.Application.Json)
                bearerAuth("test_token")
                // A blank webhookUrl is sent as null.
                setBody(
                    SbpPaymentRequestDto(
                        orderNumber,
                        webhookUrl?.takeIf { it.isNotBlank() }
                    )
                )
            }

            // The body is parsed before the status check, so a response body that cannot be read
            // as the DTO yields network_error.
            val dto: SbpPaymentResponseDto = response.body()
            if (response.status.isSuccess()) {
                SbpPaymentResult.Success
            } else {
                SbpPaymentResult.Error(dto.status.orEmpty(), dto.errorMessage ?: "Unknown error")
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates rather than being reported as a failed payment.
            throw e
        } catch (e: Exception) {
            SbpPaymentResult.Error("network_error", e.message ?: "Network error")
        }
    }
}
