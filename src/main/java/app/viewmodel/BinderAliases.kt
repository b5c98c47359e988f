/*
 * Type aliases and extension properties that expose binder and binding cache fields under other
 * names. Each property casts the stored value to the type its readers expect, without checking it.
 */
package app.viewmodel

import welbemex.tordelor.content.viewbinding.BindingCache

/** The names the bind coroutines use for the binders they run for. */
typealias WebContentViewModelBinder = NavigationMenuViewBinder
typealias TabbedContentViewModelBinder = TabbedContentBinder

/** The binder's lazily resolved binding cache, under the name its bind coroutines read. */
@Suppress("UNCHECKED_CAST")
val NavigationMenuViewBinder.lazyKoinDependency: Lazy<BindingCache>
    get() = bindingCache as Lazy<BindingCache>

/** The binder's lazily resolved binding cache, under the name its bind coroutine reads. */
@Suppress("UNCHECKED_CAST")
val TabbedContentBinder.resolver: Lazy<BindingCache>
    get() = `resolver$delegate` as Lazy<BindingCache>

/** The cache's binder suppliers by view model class, under the names the bind coroutines read. */
@Suppress("UNCHECKED_CAST")
val BindingCache.binders: Map<Class<*>, () -> Any>
    get() = entries as Map<Class<*>, () -> Any>

/**
 * A second name for binders that returns the same map.
 */
val BindingCache.binderFactories: Map<Class<*>, () -> Any>
    get() = binders
