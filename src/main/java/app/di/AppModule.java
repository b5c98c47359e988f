/*
 * Registers the running Application in a Koin module as one shared instance that resolves both as
 * Application and as Context. invoke receives the Module, builds a singleton definition backed by
 * ApplicationDefinition, indexes it under Application, queues it for eager creation when the
 * module asks for that, then maps the Context key to the same factory.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

public final class AppModule extends Lambda implements Function1 {
    public final Context context;

    public AppModule(Application application) {
        super(1);
        this.context = application;
    }

    @Override // functions.Function1
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Kind kind = Kind.Singleton;
        ApplicationDefinition applicationDefinition = new ApplicationDefinition(this.context);
        KClass applicationType = Reflection.getOrCreateKotlinClass(Application.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Root scope qualifier, primary type Application, no named qualifier, and an empty
        // secondary type list that is extended below.
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, applicationType, null, applicationDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory<?> beanFactory = new SingleInstanceFactory<>(beanDefinition);
        module.indexPrimaryType(beanFactory);
        // Only modules flagged to be created at start get the factory queued for eager creation.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(beanFactory);
        }
        // Also bind the application instance as a Context
        KClass contextType = Reflection.getOrCreateKotlinClass(Context.class);
        beanDefinition.setSecondaryTypes(CollectionsKt.plus((Collection) beanDefinition.getSecondaryTypes(), contextType));
        // Built from the same null qualifier and root scope qualifier as the primary entry, so
        // both keys reach one singleton factory.
        String key = BeanDefinitionKt.indexKey(contextType, null, qualifier);
        module.getMappings().put(key, beanFactory);
        return Unit.INSTANCE;
    }
}
