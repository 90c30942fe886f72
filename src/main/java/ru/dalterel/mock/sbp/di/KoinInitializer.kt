/*
 * Starts the global Koin container with the domain, data and presentation modules, building the
 * data module from the shared baseUrl.
 */
package ru.dalterel.mock.sbp.di

import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import ru.dalterel.mock.sbp.baseUrl
import ru.dalterel.mock.sbp.data.di.dataModule
import ru.dalterel.mock.sbp.domain.di.domainModule

@Suppress("unused")
fun initKoin(): KoinApplication = startKoin {
    modules(
        domainModule,
        dataModule(
            baseUrl = baseUrl
        ),
        presentationModule
    )
}
