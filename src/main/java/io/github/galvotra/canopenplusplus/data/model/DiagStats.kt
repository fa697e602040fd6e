/*
 * Holds transaction counts and latency samples, deriving rates and latency figures on each read;
 * each figure is 0 when its inputs are empty.
 */
package io.github.galvotra.canopenplusplus.data.model

data class DiagStats(
    val totalTransactions: Int = 0,
    val successCount: Int = 0,
    val timeoutCount: Int = 0,
    val otherErrorCount: Int = 0,
    val latencies: List<Long> = emptyList(),
) {
    val errorCount: Int get() = timeoutCount + otherErrorCount
    /**
     * A percentage, so 45 successes out of 50 transactions gives 90.0.
     */
    val successRate: Double get() = if (totalTransactions == 0) 0.0 else successCount.toDouble() / totalTransactions * 100.0
    val avgLatencyMs: Double get() = if (latencies.isEmpty()) 0.0 else latencies.average()
    val p95LatencyMs: Long get() {
        if (latencies.isEmpty()) return 0L
        val sorted = latencies.sorted()
        // Takes the floor of 95% of the sample count, capped at the last index: 10 samples pick
        // index 9, and 1 sample picks index 0.
        return sorted[(sorted.size * 0.95).toInt().coerceAtMost(sorted.size - 1)]
    }
    val minLatencyMs: Long get() = latencies.minOrNull() ?: 0L
    val maxLatencyMs: Long get() = latencies.maxOrNull() ?: 0L
}
