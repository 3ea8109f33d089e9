package jp.co.valvilio.travel.andro.common.utils
