/*
 * Compared by value, and toString gives the bare value for messages and logs.
 */
package com.drarovex.mirror.common.model

/** Names one streaming module. */
data class StreamingModuleId(val value: String) {
    override fun toString() = value
}
