/*
 * Supplies a new ExecutePaymentUseCase per request, resolving its constructor argument from the
 * other loaded modules.
 */
package ru.dalterel.mock.sbp.domain.di

import org.koin.dsl.module
import ru.dalterel.mock.sbp.domain.usecase.ExecutePaymentUseCase

val domainModule = module {
    factory { ExecutePaymentUseCase(get()) }
}
