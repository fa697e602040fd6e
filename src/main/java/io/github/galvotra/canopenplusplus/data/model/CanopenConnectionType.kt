/*
 * Lists how a node is reached; TCP_GATEWAY, the only value, is CanopenNode's default.
 */
package io.github.galvotra.canopenplusplus.data.model

enum class CanopenConnectionType { TCP_GATEWAY }
