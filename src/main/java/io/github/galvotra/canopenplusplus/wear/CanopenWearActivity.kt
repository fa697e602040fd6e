/*
 * Hosts the watch UI: on creation it renders WearScreen inside the Wear MaterialTheme, passing the
 * activity's WearViewModel.
 */
package io.github.galvotra.canopenplusplus.wear

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.wear.compose.material.MaterialTheme

class CanopenWearActivity : ComponentActivity() {

    /**
     * The viewModels delegate creates the model lazily on first access and keeps it across
     * configuration-change recreation of the activity.
     */
    private val viewModel: WearViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                WearScreen(viewModel = viewModel)
            }
        }
    }
}
