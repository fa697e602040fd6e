/*
 * Gives ViewModelLazy each thing it asks of an activity as a no-argument function, with one class
 * covering all three by its selector; each call reads the activity afresh rather than holding a
 * result.
 */
package io.github.galvotra.canopenplusplus.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers that ViewModelLazy takes for an activity's view model: 0 the activity's default
 * view model factory, 1 its view model store, 2 its default creation extras.
 */
@SuppressWarnings("rawtypes")
public final class ViewModelProducer implements Function0 {
    private final ComponentActivity activity;
    private final int n;

    public ViewModelProducer(ComponentActivity activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public Object invoke() {
        switch (n) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Every n other than 0 or 1 returns the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
