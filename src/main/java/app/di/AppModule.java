package app.di;

import android.app.Application;
import android.content.Context;

import functions.Function1;

import g9.Unit;

import h9.CollectionsKt;

import java.util.Collection;

import rd.BeanDefinition;
import rd.KeyBuilder;
import rd.Kind;

import s9.Lambda;
import s9.Reflection;
import s9.e_2;

import td.BeanFactory;

import vd.ModuleBuilder;

import xd.Qualifier;

import yd.RootQualifiers;

public final class AppModule extends Lambda implements Function1 {
    public final Context context;

    public AppModule(Application application) {
        super(1);
        this.context = application;
    }

    @Override // functions.Function1
    public Object invoke(Object receiver) {
        ModuleBuilder module = (ModuleBuilder) receiver;
        Kind kind = Kind.Singleton;
        ApplicationDefinition applicationDefinition = new ApplicationDefinition(this.context);
        e_2 applicationType = Reflection.a(Application.class);
        Qualifier qualifier = RootQualifiers.ROOT;
        // Registers one singleton under the root qualifier, so every lookup of Application yields
        // the same instance.
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, applicationType, applicationDefinition, kind);
        BeanFactory<?> beanFactory = new BeanFactory<>(beanDefinition);
        module.indexPrimaryType(beanFactory);
        // Only a root module also adds the factory to its secondary factories.
        if (module.isRoot) {
            module.secondaryFactories.add(beanFactory);
        }
        // Also bind the application instance as a Context
        e_2 contextType = Reflection.a(Context.class);
        // The second mapping reuses the same factory, so a lookup of Context returns that same
        // Application object rather than a second instance.
        beanDefinition.secondaryTypes = CollectionsKt.N0((Collection) beanDefinition.secondaryTypes, contextType);
        // The key is built with the same qualifier as the primary binding; changing either side
        // alone would stop Context lookups matching.
        String key = KeyBuilder.key(contextType, null, qualifier);
        module.mappings.put(key, beanFactory);
        return Unit.INSTANCE;
    }
}
