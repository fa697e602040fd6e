package io.github.galvotra.canopenplusplus.settings

/** SYSTEM follows the system's dark setting; the names are stored as `theme_mode`. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
