package jp.co.valvilio.travel.andro.search.data
