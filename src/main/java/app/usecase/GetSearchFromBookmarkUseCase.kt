package app.usecase

import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

/**
 * Gives the bookmark search screen the search saved from the bookmark list (written from its
 * caller, BookmarkSearchViewModel, which reads it through [searchRepository]).
 */
class GetSearchFromBookmarkUseCase(val searchRepository: SearchRepository)
