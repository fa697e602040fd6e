/*
 * Holds a node's NMT state; UNKNOWN, the only value, is CanopenNode's default.
 */
package io.github.galvotra.canopenplusplus.data.model

enum class CanopenNmtState { UNKNOWN }
