package app.provider

/**
 * Invokes the dispatcher of `reSearchUtil` and waits for it to finish.
 */
internal suspend fun SearchViewModel.awaitSearchUi() {
    // Runs in the caller's coroutine, so the caller resumes only after the dispatcher returns.
    reSearchUtil.dispatcher()
}
