package app.provider

import yadonews.YadoNewsState

/** The news list before its first page has come (written from YadoNewsScreen, which shows a spinner). */
data object YadoNewsLoadingState : YadoNewsState
