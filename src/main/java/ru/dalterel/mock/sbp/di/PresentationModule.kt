/*
 * Registers presentation dependencies: a single DeepLinkStore shared app-wide, while each
 * MainReducer request builds a fresh instance.
 */
package ru.dalterel.mock.sbp.di

import org.koin.dsl.module
import ru.dalterel.mock.sbp.presentation.main.MainReducer
import ru.dalterel.mock.sbp.store.DeepLinkStore

val presentationModule = module {
    single { DeepLinkStore() }
    factory { MainReducer() }
}
