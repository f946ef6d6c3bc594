/*
 * A search key with a mutable last-search time; equality compares both fields.
 */
package app.dlna

data class SearchHistory(
    val key: String,
    // 最后搜索时间
    var lastSearchTime: Long
)
