package app.data

import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

/**
 * The last-search role (kind 13) of ServiceTask, which the decompiler merged with unrelated roles:
 * the search repository whose last search it reads.
 */
class LastSearchTask(val repository: SearchRepository)
