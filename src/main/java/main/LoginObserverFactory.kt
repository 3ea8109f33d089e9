package main

import app.di.DebugInjector

/**
 * What the activity component's provider 0 hands MainActivity (Hilt's activity-scoped entry): the
 * activity component, through which MainActivity reaches the singleton component to build its
 * login session and LoginLifecycleObserver. Written from its callers (DebugInjector, MainActivity,
 * ProviderFactory).
 */
class LoginObserverFactory(val activityComponent: DebugInjector)
