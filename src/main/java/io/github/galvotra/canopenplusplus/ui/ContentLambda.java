/*
 * Supplies MainActivity's composable content: each invoke either skips the group or composes
 * MainScreen with the view model that the activity's lazy viewModel yields.
 */
package io.github.galvotra.canopenplusplus.ui;

import androidx.compose.runtime.Composer;

import io.github.galvotra.canopenplusplus.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import io.github.galvotra.canopenplusplus.viewmodel.MainViewModel;

/**
 * The composable content of MainActivity: the main screen with the activity's MainViewModel. The
 * second argument selects the content; 0, the main screen, is the only one.
 */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;

    public ContentLambda(MainActivity activity, int n) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The group is skipped only when changed & 3 equals 2 and the composer reports that it may
        // skip; any other flags compose MainScreen again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MainScreenKt.MainScreen((MainViewModel) activity.viewModel.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
