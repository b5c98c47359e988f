/*
 * Declares Koin modules for list content. One module holds three singletons: a ResourceProvider, a
 * BindingCache and a BindingRegistry. A second module holds a factory for ViewModelAdapter, and
 * the exported list holds one module that includes both. Each nested lambda fills the Module it is
 * handed and holds no state, so it is used through its shared instance field.
 */
package app.dependencies;

import java.util.List;

import app.list.ViewModelAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.BindingRegistry;
import welbemex.tordelor.content.viewbinding.BindingCache;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

import resources.ResourceProvider;
import kotlin.reflect.KClass;

/** Koin module declarations for adapters and factories. */
public final class AppModules {
    /**
     * Passing false as createdAtStart makes get_createdAtStart() false inside ViewBindingModule.
     * None of its singletons is therefore put on the eager list, and each is created on first
     * lookup.
     */
    public static final Module viewBindingModule = ModuleDSLKt.module(false, ViewBindingModule.instance);
    public static final Module factoryModule = ModuleDSLKt.module(false, FactoryModule.instance);
    // Built last: its declaration includes the two modules above.
    public static final List<Module> modules = CollectionsKt.listOf(ModuleDSLKt.module(false, ModuleListInstaller.instance));

    /**
     * Registers ViewModelAdapter with Kind.Factory, so every lookup runs ViewBindingContentFactory
     * and yields a new adapter. Nothing is added to the eager list for it.
     */
    public static final class FactoryModule extends Lambda implements Function1 {
        public static final FactoryModule instance = new FactoryModule(1);

        public FactoryModule(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke(Object obj) {
            Module module = (Module) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            Kind factory = Kind.Factory;
            KClass kClass = Reflection.getOrCreateKotlinClass(ViewModelAdapter.class);
            Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            ViewBindingContentFactory viewBindingContentFactory = ViewBindingContentFactory.instance;
            // Registered with the root qualifier and no name. A second unnamed
            // ViewModelAdapter definition would clash.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier, kClass, null, viewBindingContentFactory, factory, CollectionsKt.emptyList());
            module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition));
            return Unit.INSTANCE;
        }
    }

    /**
     * Registers three singletons in the root scope, each under its own class with no name:
     * ResourceProvider built by ResourcesProvider, BindingCache by ViewBindingFactory and
     * BindingRegistry by ItemViewBindingFactory.
     */
    public static final class ViewBindingModule extends Lambda implements Function1 {
        public static final ViewBindingModule instance = new ViewBindingModule(1);

        public ViewBindingModule(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke(Object obj) {
            Module module = (Module) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            Kind singleton = Kind.Singleton;
            KClass kClass = Reflection.getOrCreateKotlinClass(ResourceProvider.class);
            Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            ResourcesProvider resourcesProvider = ResourcesProvider.instance;
            BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier, kClass, null, resourcesProvider, singleton, CollectionsKt.emptyList());
            SingleInstanceFactory resourcesFactory = new SingleInstanceFactory<>(beanDefinition);
            module.indexPrimaryType(resourcesFactory);
            // Read once and reused for all three definitions, so they are either all eager or none
            // are.
            boolean createdAtStart = module.get_createdAtStart();
            if (createdAtStart) {
                module.getEagerInstances().add(resourcesFactory);
            }
            // A fresh ViewBindingFactory is made here, while ResourcesProvider is used through its
            // shared instance; neither holds state.
            ViewBindingFactory viewBindingFactory = new ViewBindingFactory(2);
            KClass kClass2 = Reflection.getOrCreateKotlinClass(BindingCache.class);
            BeanDefinition beanDefinition2 = new BeanDefinition<>(rootQualifier, kClass2, null, viewBindingFactory, singleton, CollectionsKt.emptyList());
            SingleInstanceFactory viewBindingInstanceFactory = new SingleInstanceFactory<>(beanDefinition2);
            module.indexPrimaryType(viewBindingInstanceFactory);
            if (createdAtStart) {
                module.getEagerInstances().add(viewBindingInstanceFactory);
            }
            ItemViewBindingFactory itemViewBindingFactory = new ItemViewBindingFactory(2);
            KClass kClass3 = Reflection.getOrCreateKotlinClass(BindingRegistry.class);
            BeanDefinition beanDefinition3 = new BeanDefinition<>(rootQualifier, kClass3, null, itemViewBindingFactory, singleton, CollectionsKt.emptyList());
            SingleInstanceFactory itemViewBindingInstanceFactory = new SingleInstanceFactory<>(beanDefinition3);
            module.indexPrimaryType(itemViewBindingInstanceFactory);
            if (createdAtStart) {
                module.getEagerInstances().add(itemViewBindingInstanceFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
