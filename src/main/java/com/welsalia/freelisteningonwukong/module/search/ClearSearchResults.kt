/*
 * Clears the model's search results by posting an empty list when invoked with an error.
 */
package com.welsalia.freelisteningonwukong.module.search

class ClearSearchResults(private val model: SearchViewModel) {
    suspend operator fun invoke(e: Throwable) {
        model.searchResults.postValue(emptyList())
    }
}
