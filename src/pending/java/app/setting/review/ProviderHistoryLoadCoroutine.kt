package app.setting.review

@Suppress("kotlin:S108")
suspend fun ProviderHistoryLoadCoroutine(viewModel: ProviderHistoryViewModel) {
    val result = viewModel.clearUseCase()
    when (result) {
        is ApiResult.Success -> {
        }

        is ApiResult.Failure -> {
            // Only failures reach errorChannel. A success leaves any earlier error in place.
            viewModel.errorChannel.value = result.error
        }
    }
}
