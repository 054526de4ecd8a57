/*
 * Dagger-style component whose only service is an AnalyticsTracker. Callers obtain a Builder, pass
 * an AppComponent through module and call build, which supplies an AnalyticsUseCaseProvider itself
 * and hands both objects to ComponentImpl. Each getAnalyticsTracker call asks
 * AnalyticsTrackerFactory for a tracker built from that provider and the module's analytics.
 */
package app.di;

import analytics.AnalyticsTrackerFactory;
import analytics.AnalyticsUseCaseProvider;

import app.binding.AnalyticsTracker;

import dagger.internal.Preconditions;

public final class DaggerComponent {

    public static final class Builder {
        private AnalyticsUseCaseProvider appInitializer;
        private AppComponent module;

        private Builder() {
        }

        public Builder module(AppComponent appComponent) {
            // Null is rejected at once, so the requirement check in build fails only when module
            // was never called.
            this.module = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BindingComponent build() {
            // The first build creates the provider, and later build calls on the same builder
            // reuse it, because no other method sets this field.
            if (this.appInitializer == null) {
                this.appInitializer = new AnalyticsUseCaseProvider();
            }
            Preconditions.checkBuilderRequirement(this.module, AppComponent.class);
            return new ComponentImpl(this.appInitializer, this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class ComponentImpl implements BindingComponent {
        private final ComponentImpl componentImpl;
        private final AnalyticsUseCaseProvider appInitializer;
        private final AppComponent module;

        private ComponentImpl(AnalyticsUseCaseProvider appInitializer, AppComponent module) {
            this.componentImpl = this;
            this.appInitializer = appInitializer;
            this.module = module;
        }

        @Override
        public AnalyticsTracker getAnalyticsTracker() {
            // Nothing is cached: every call runs provideAnalytics again, and the call fails if
            // getAnalytics returns null.
            return AnalyticsTrackerFactory.provideAnalytics(appInitializer, Preconditions.checkNotNullFromComponent(module.getAnalytics()));
        }
    }
}
