package titlegeneration

import app.repository.coroutines.ReviewApiRepository

/**
 * The AI title-generation settings source of the post-review form. Declared nowhere in the tree;
 * written from its callers: the view model's constructor and the form's config loader
 * (SectionLoadJob), which reads its repository.
 */
class TitleGenerationConfigUseCase(val repository: ReviewApiRepository)
