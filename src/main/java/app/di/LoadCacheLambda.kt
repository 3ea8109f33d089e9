package app.di

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LoadCacheLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(): Any? {
        // The result is untyped, so callers must check or cast it.
        // The stored theme is read and applied as the night mode before the splash is released.
        return viewModel.flow.map { StatusToCodeLambda(it)(); true }.first()
    }
}
