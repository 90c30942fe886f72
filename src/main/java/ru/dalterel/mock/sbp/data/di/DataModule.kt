/*
 * Builds a Koin module with one shared Ktor HttpClient, injected into the remote data source,
 * which in turn backs the repository binding; baseUrl reaches only the data source.
 */
package ru.dalterel.mock.sbp.data.di

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.dalterel.mock.sbp.data.remote.SbpRemoteDataSource
import ru.dalterel.mock.sbp.data.repository.SbpRepositoryImpl
import ru.dalterel.mock.sbp.domain.repository.SbpRepository

fun dataModule(baseUrl: String): Module = module {
    single {
        HttpClient {
            install(ContentNegotiation) {
                // Unknown JSON fields in responses are skipped instead of failing deserialization.
                json(Json { ignoreUnknownKeys = true })
            }
            install(Logging) {
                logger = Logger.SIMPLE
                level = LogLevel.ALL
            }
            install(HttpTimeout) {
                // All three timeouts are 100 seconds, so a stalled mock call can suspend that
                // long.
                requestTimeoutMillis = 100_000
                connectTimeoutMillis = 100_000
                socketTimeoutMillis = 100_000
            }
        }
    }
    single { SbpRemoteDataSource(httpClient = get(), baseUrl = baseUrl) }
    // Callers resolving SbpRepository get SbpRepositoryImpl built on the data source singleton.
    single<SbpRepository> { SbpRepositoryImpl(get()) }
}
