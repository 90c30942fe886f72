/*
 * Builds one child component for a router. It creates the child's own lifecycle registry, state
 * keeper, instance keeper and back handler, and bundles them into a context through
 * contextFactory. It passes that context and the configuration to childFactory, then returns the
 * instance together with those parts in a ChildItem.Created, so the caller can later drive the
 * child's lifecycle and collect its state.
 */
package com.arkivanov.decompose.router.children

import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.backhandler.childBackHandler
import com.arkivanov.decompose.lifecycle.MergedLifecycle
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher

internal class DefaultChildItemFactory<out Ctx : Any, Cfg : Any, out Child : Any>(
    private val contextFactory: ComponentContextFactory<Ctx>,
    private val lifecycle: Lifecycle,
    private val backHandler: BackHandler,
    private val childFactory: (Cfg, Ctx) -> Child,
) : ChildItemFactory<Cfg, Child> {

    @Suppress("LongMethod")
    override fun invoke(
        configuration: Cfg,
        savedState: SerializableContainer?,
        instanceKeeperDispatcher: InstanceKeeperDispatcher?,
    ): ChildItem.Created<Cfg, Child> {
        val componentLifecycleRegistry = LifecycleRegistry()
        // The child sees a lifecycle combined from the parent's lifecycle and its own registry,
        // and the registry goes into the result so the caller can move this child through states
        // on its own.
        val mergedLifecycle = MergedLifecycle(lifecycle, componentLifecycleRegistry)
        // A null savedState gives a state keeper that starts with nothing to restore.
        val stateKeeperDispatcher = StateKeeperDispatcher(savedState)
        // A dispatcher passed in keeps the child's retained instances; without one the child
        // starts with a fresh, empty one.
        val instanceKeeperRegistry = instanceKeeperDispatcher ?: InstanceKeeperDispatcher()
        // This local shadows the constructor property and is derived from the parent's back
        // handler.
        val backHandler = backHandler.childBackHandler()

        val component =
            childFactory(
                configuration,
                contextFactory(
                    lifecycle = mergedLifecycle,
                    stateKeeper = stateKeeperDispatcher,
                    instanceKeeper = instanceKeeperRegistry,
                    backHandler = backHandler,
                ),
            )
        return ChildItem.Created(
            configuration = configuration,
            instance = component,
            lifecycleRegistry = componentLifecycleRegistry,
            stateKeeperDispatcher = stateKeeperDispatcher,
            instanceKeeperDispatcher = instanceKeeperRegistry,
            backHandler = backHandler,
        )
    }
}
