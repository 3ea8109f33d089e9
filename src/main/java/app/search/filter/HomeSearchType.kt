package app.search.filter

/**
 * The services of the home tab's selector (written from its caller, SearchViewModel.searchType):
 * the hotel search panel, and the services that open their own pages.
 */
enum class HomeSearchType {
    HOTEL,
    DP,
    RENTAL_CAR,
    BUS,
}
