/*
 * Runs the model's refreshSearchResults as a suspend action.
 */
package com.welsalia.freelisteningonwukong.module.search

class RefreshSearchAction(private val model: SearchViewModel) {
    suspend operator fun invoke() {
        model.refreshSearchResults()
    }
}
