/*
 * Lists object data types; BOOLEAN makes an AUTO widget show as LED.
 */
package io.github.galvotra.canopenplusplus.data.model

enum class CanopenDataType { UNSIGNED16, BOOLEAN }
