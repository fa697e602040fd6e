/*
 * Gives a quick look at the phone screen's semantics tree without asserting anything.
 */
package io.github.galvotra.canopenplusplus

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the phone app from its launcher activity in Robolectric and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
class PhoneStart {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // waitForIdle lets the first composition and pending work settle before the print.
        compose.waitForIdle()
        // Int.MAX_VALUE as the depth prints the whole tree.
        println(compose.onRoot().printToString(Int.MAX_VALUE))
    }
}
