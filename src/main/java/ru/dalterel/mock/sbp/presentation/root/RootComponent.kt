/*
 * Acts as the app's root component by delegating ComponentContext to the given context and
 * building a MainComponent on it.
 */
package ru.dalterel.mock.sbp.presentation.root

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.KoinComponent

import ru.dalterel.mock.sbp.presentation.main.MainComponent

/**
 * Корневой компонент приложения, создающий MainComponent.
 */
class RootComponent(
    componentContext: ComponentContext
) : ComponentContext by componentContext,
    KoinComponent {

    /**
     * Built once at construction and given the root's own context rather than a separate child
     * context.
     */
    val mainComponent = MainComponent(componentContext)
}
