package app.dependencies;

import java.util.List;

import adapter.ViewBindingContentAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.ItemViewBindingProvider;
import welbemex.tordelor.content.viewbinding.ViewBindingProvider;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import resources.ResourceRepository;

/** Koin module declarations for adapters and factories. */
public final class AppModules {
    public static final Module viewBindingModule = ca.k2_2.d(ViewBindingModule.instance);
    public static final Module factoryModule = ca.k2_2.d(FactoryModule.instance);
    // Built last: its declaration includes the two modules above.
    public static final List<Module> modules = za.c_2.d0(ca.k2_2.d(ModuleListInstaller.instance));

    /**
     * Declares the content adapter as a factory, so every resolution creates a new adapter.
     */
    public static final class FactoryModule extends Lambda implements Function1 {
        public static final FactoryModule instance = new FactoryModule(1);

        public FactoryModule(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke(Object obj) {
            Module module = (Module) obj;
            Intrinsics.e(module, "$this$module");
            Kind factory = Kind.Factory;
            s9.e_2 kClass = Reflection.a(ViewBindingContentAdapter.class);
            xd.b_2 rootQualifier = ScopeRegistry.c;
            ViewBindingContentFactory viewBindingContentFactory = ViewBindingContentFactory.instance;
            // Registered with the root qualifier and no name. A second unnamed
            // ViewBindingContentAdapter definition would clash.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier, kClass, viewBindingContentFactory, factory);
            module.a(new FactoryInstanceFactory<>(beanDefinition));
            return Unit.INSTANCE;
        }
    }

    /**
     * Declares the resource repository and both view binding providers as root-scoped singletons.
     */
    public static final class ViewBindingModule extends Lambda implements Function1 {
        public static final ViewBindingModule instance = new ViewBindingModule(1);

        public ViewBindingModule(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke(Object obj) {
            Module module = (Module) obj;
            Intrinsics.e(module, "$this$module");
            Kind singleton = Kind.Singleton;
            s9.e_2 kClass = Reflection.a(ResourceRepository.class);
            xd.b_2 rootQualifier = ScopeRegistry.c;
            ResourcesProvider resourcesProvider = ResourcesProvider.instance;
            BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier, kClass, resourcesProvider, singleton);
            SingleInstanceFactory resourcesFactory = new SingleInstanceFactory<>(beanDefinition);
            module.a(resourcesFactory);
            // When the module is set to create at start, each singleton is also queued for eager
            // creation at startup.
            boolean createdAtStart = module.a;
            if (createdAtStart) {
                // Eager creation runs ResourcesProvider, which needs the Android context to be
                // declared first.
                module.c.add(resourcesFactory);
            }
            ViewBindingFactory viewBindingFactory = new ViewBindingFactory(2);
            s9.e_2 kClass2 = Reflection.a(ViewBindingProvider.class);
            BeanDefinition beanDefinition2 = new BeanDefinition<>(rootQualifier, kClass2, viewBindingFactory, singleton);
            SingleInstanceFactory viewBindingInstanceFactory = new SingleInstanceFactory<>(beanDefinition2);
            module.a(viewBindingInstanceFactory);
            if (createdAtStart) {
                module.c.add(viewBindingInstanceFactory);
            }
            ItemViewBindingFactory itemViewBindingFactory = new ItemViewBindingFactory(2);
            s9.e_2 kClass3 = Reflection.a(ItemViewBindingProvider.class);
            BeanDefinition beanDefinition3 = new BeanDefinition<>(rootQualifier, kClass3, itemViewBindingFactory, singleton);
            SingleInstanceFactory itemViewBindingInstanceFactory = new SingleInstanceFactory<>(beanDefinition3);
            module.a(itemViewBindingInstanceFactory);
            if (createdAtStart) {
                module.c.add(itemViewBindingInstanceFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
