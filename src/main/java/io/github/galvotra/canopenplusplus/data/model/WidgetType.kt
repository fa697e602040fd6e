/*
 * Chooses an object's widget; AUTO leaves the choice to the data type.
 */
package io.github.galvotra.canopenplusplus.data.model

enum class WidgetType { AUTO, LED, VALUE }
