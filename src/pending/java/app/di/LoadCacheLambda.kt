package app.di

import ze.B

class LoadCacheLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(): Any? {
        // The result is untyped, so callers must check or cast it.
        return TransformedFlow(viewModel.flow, 0).B()
    }
}
