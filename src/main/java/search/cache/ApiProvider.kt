package search.cache

import app.repository.coroutines.ReviewApiRepository

/**
 * The review API holder the post-review view model is given as its device-info provider. Declared nowhere in the tree; written from its callers
 * (the view model's constructor and the view-model factory, which sets the repository).
 */
class ApiProvider {
    var dependency: ReviewApiRepository? = null
}
