package app.hotellist

import jp.co.valvilio.travel.andro.search.data.BaseFilter

/** Every filter the dated hotel list offers; a recent search's filters are picked from these. */
typealias HotelListDatedFilters = List<BaseFilter.Filter>
