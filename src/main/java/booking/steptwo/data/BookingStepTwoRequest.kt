/*
 * Sends the second booking step request and returns one BookingStepTwoResponse, or a TravelError,
 * as an Arrow Either. BookingStepTwoRequest keeps the parameters and the request input, and
 * execute does the work inside an either block. When config.isEnableMockNetwork() is true, the
 * embedded JSON literal is decoded. Otherwise the current session is read once, and a POST with
 * cookie and auth headers is sent inside Either.catch. Ktor response exceptions and host lookup
 * failures become TravelError subclasses, and the first element of the decoded list is the result.
 */
package booking.steptwo.data

import app.booking.steptwo.BookingStepTwoRequest as BookingStepTwoRequestInput
import arrow.core.Either
import arrow.core.raise.either
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.net.UnknownHostException
import booking.steptwo.responses.BookingStepTwoResponse
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Holds what one call to execute needs. The params object becomes the receiver there, and request
 * is turned into the POST body together with the member rank code. Nothing in the class changes
 * after construction, so execute reads the same inputs each time it is called.
 */
class BookingStepTwoRequest(
    private val params: BookingStepTwoParams,
    private val request: BookingStepTwoRequestInput
) {
    /**
     * Suspends while it reads the session and calls the network. The with(params) receiver means
     * unqualified names in the block, such as config, sessionRepository, apiClientService and
     * createRequestBody, can resolve to members of params. The scope argument is not read anywhere
     * in the body.
     */
    suspend fun execute(scope: CoroutineScope) = with(params) {
        // Any raise, or a bind on a Left, inside this block ends it at once and becomes the Left
        // of the result. Ordinary exceptions are not caught by the block itself, so only failures
        // inside Either.catch below are turned into TravelError values.
        either {
            // Mock Response
            val jsonString = """[
  {
    "itemType": "PROVIDER",
    "step2Responses": [
      {
        "checkinDate": "2025-12-21",
        "checkoutDate": "2025-12-23",
        "hasBreakfast": "NO_OPTIONAL",
        "hasDinner": "YES",
        "estimatedPointToEarn": 1218,
        "exclTaxPointCalcFlag": true,
        "pointRateAvg": 1.0,
        "nonTaxedInfo": {
          "nonTaxedPrice": 122019,
          "taxAmount": 12201,
          "taxRate": 0.1
        },
        "roomNum": 2,
        "rooming": {
          "acceptsUpClass": true,
          "acceptsLowClass": true,
          "acceptsInfantWithMB": true,
          "acceptsInfantWithM": true,
          "acceptsInfantWithB": true,
          "acceptsInfantWithoutMB": true
        },
        "representative": {
          "firstName": "Taro",
          "lastName": "Sample",
          "telephone": "0000000000",
          "maleNum": 1,
          "femaleNum": 0
        },
        "member": {
          "name": "Taro Sample",
          "email": "taro.sample@mail.example",
          "address": "Sample Ward",
          "workAddress": "Sample City"
        },
        "plan": {
          "id": 2501202,
          "name": "人売り食事ありプラン",
          "description": "人売り食事ありプラン",
          "memberRankBenefits": []
        },
        "room": {
          "name": "99人許容部屋",
          "code": "pp031401",
          "type": "JAPANESE",
          "size": null,
          "sizeUnit": null,
          "description": "99人許容部屋",
          "minCapacity": 1,
          "maxCapacity": 99,
          "bathroomType": "BATH_TOILET",
          "tags": [
            "WITH_PETS",
            "OUTER_BATH",
            "INTERNET",
            "JACUZZI",
            "VILLA",
            "CORNER",
            "TWO_MORE_ROOMS",
            "BIDET",
            "HIGHER_FLOOR",
            "NIGHT_VIEW",
            "OCEAN_VIEW",
            "MOUNTAIN_VIEW",
            "LAKE_VIEW",
            "RIVER_VIEW"
          ],
          "featuresAndFacilities": [
            "アイロン",
            "アイロン(貸出)",
            "ＣＤプレイヤ－",
            "カセットデッキ",
            "カセットデッキ(一部)",
            "電子レンジ（一部・要予約）",
            "電気シーツ",
            "金庫",
            "PC貸し出し"
          ],
          "isSmoking": true,
          "isNonSmoking": true
        },
        "provider": {
          "id": 101221,
          "name": "[101221]Shisetsu_EMUpdate",
          "exteriorImage": {
            "category": "00000001",
            "categoryName": "部屋",
            "fileName": "SSNewServerMovie_01.mp4",
            "url": "https://api.cms.example/proxy/image/?movie_id=1200035312&type=0",
            "videoId": "1200035312",
            "type": "VIDEO"
          },
          "checkinStartTime": "09:00",
          "checkinEndTime": "29:30",
          "checkoutTime": "18:00",
          "checkinTimeOptions": [
            "09:30",
            "10:00",
            "10:30",
            "11:00",
            "11:30",
            "12:00",
            "12:30",
            "13:00",
            "13:30",
            "14:00",
            "14:30",
            "15:00",
            "15:30",
            "16:00",
            "16:30",
            "17:00",
            "17:30",
            "18:00",
            "18:30",
            "19:00",
            "19:30",
            "20:00",
            "20:30",
            "21:00",
            "21:30",
            "22:00",
            "22:30",
            "23:00",
            "23:30",
            "24:00",
            "24:30",
            "25:00",
            "25:30",
            "26:00",
            "26:30",
            "27:00",
            "27:30",
            "28:00",
            "28:30",
            "29:00",
            "29:30"
          ],
          "remarks": {
            "providerRemarkQuestion": "施設情報の編集<BR>施設の基本情報変更<BR>備考欄<BR>予約時に会員から要望を受け付ける",
            "petRemarkQuestion": "ライオン、トラ、牛、馬などの大型動物の同伴はお断りします",
            "isProviderRemarkAnswerMandatory": false
          }
        },
        "perRooms": [
          {
            "guestNumDetail": {
              "totalGuestNum": 5,
              "adultNum": 1,
              "upClassNum": 1,
              "lowClassNum": 1,
              "infantWithMBNum": 1,
              "infantWithMNum": 1,
              "infantWithBNum": 0,
              "infantWithoutMBNum": 0
            },
            "price": {
              "dayPrices": [
                {
                  "date": "2025-12-21",
                  "total": 80000,
                  "priceDetails": [
                    {
                      "guestType": "ADULT",
                      "adultPrice": 20000,
                      "actualPrice": 20000,
                      "priceRate": null,
                      "guestNum": 1,
                      "totalPrice": 20000
                    },
                    {
                      "guestType": "UP_CLASS",
                      "adultPrice": 20000,
                      "actualPrice": 20000,
                      "priceRate": 100,
                      "guestNum": 1,
                      "totalPrice": 20000
                    },
                    {
                      "guestType": "LOW_CLASS",
                      "adultPrice": 20000,
                      "actualPrice": 20000,
                      "priceRate": 100,
                      "guestNum": 1,
                      "totalPrice": 20000
                    },
                    {
                      "guestType": "INFANT_WITHOUT_MB",
                      "adultPrice": 20000,
                      "actualPrice": 10000,
                      "priceRate": 50,
                      "guestNum": 1,
                      "totalPrice": 10000
                    },
                    {
                      "guestType": "INFANT_WITH_M",
                      "adultPrice": 20000,
                      "actualPrice": 10000,
                      "priceRate": 50,
                      "guestNum": 1,
                      "totalPrice": 10000
                    }
                  ]
                },
                {
                  "date": "2025-12-22",
                  "total": 8000,
                  "priceDetails": [
                    {
                      "guestType": "ADULT",
                      "adultPrice": 2000,
                      "actualPrice": 2000,
                      "priceRate": null,
                      "guestNum": 1,
                      "totalPrice": 2000
                    },
                    {
                      "guestType": "UP_CLASS",
                      "adultPrice": 2000,
                      "actualPrice": 2000,
                      "priceRate": 100,
                      "guestNum": 1,
                      "totalPrice": 2000
                    },
                    {
                      "guestType": "LOW_CLASS",
                      "adultPrice": 2000,
                      "actualPrice": 2000,
                      "priceRate": 100,
                      "guestNum": 1,
                      "totalPrice": 2000
                    },
                    {
                      "guestType": "INFANT_WITHOUT_MB",
                      "adultPrice": 2000,
                      "actualPrice": 1000,
                      "priceRate": 50,
                      "guestNum": 1,
                      "totalPrice": 1000
                    },
                    {
                      "guestType": "INFANT_WITH_M",
                      "adultPrice": 2000,
                      "actualPrice": 1000,
                      "priceRate": 50,
                      "guestNum": 1,
                      "totalPrice": 1000
                    }
                  ]
                }
              ],
              "totalPrice": 90000
            },
            "mealOption": {
              "adultNum": 1,
              "elementaryNum": 2,
              "infantWithMealNum": 2,
              "dayMealOptions": [
                {
                  "date": "2025-12-21",
                  "adultMealOption": null,
                  "elementaryMealOption": null,
                  "infantMealOption": null
                },
                {
                  "date": "2025-12-22",
                  "adultMealOption": {
                    "breakfast": {
                      "stayCounter": 1,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "朝食（和食）", "price": 500, "code": "B" },
                        {
                          "name": "朝食（ビュッフェ）",
                          "price": 800,
                          "code": "D"
                        },
                        { "name": "夕食（和食）", "price": 1000, "code": "E" }
                      ]
                    },
                    "dinner": {
                      "stayCounter": 2,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "夕食（和食）", "price": 1000, "code": "E" },
                        {
                          "name": "夕食（ビュッフェ）",
                          "price": 1500,
                          "code": "G"
                        }
                      ]
                    }
                  },
                  "elementaryMealOption": {
                    "breakfast": {
                      "stayCounter": 1,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "朝食（和食）", "price": 500, "code": "B" },
                        {
                          "name": "朝食（ビュッフェ）",
                          "price": 800,
                          "code": "D"
                        },
                        { "name": "夕食（和食）", "price": 1000, "code": "E" }
                      ]
                    },
                    "dinner": {
                      "stayCounter": 2,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "夕食（和食）", "price": 1000, "code": "E" },
                        {
                          "name": "夕食（ビュッフェ）",
                          "price": 1500,
                          "code": "G"
                        }
                      ]
                    }
                  },
                  "infantMealOption": {
                    "breakfast": null,
                    "dinner": {
                      "stayCounter": 2,
                      "mealOptionItems": [
                        { "name": "夕食（和食）", "price": 1000, "code": "E" },
                        {
                          "name": "夕食（ビュッフェ）",
                          "price": 1500,
                          "code": "G"
                        },
                        { "name": "なし", "price": 0, "code": null }
                      ]
                    }
                  }
                },
                {
                  "date": "2025-12-23",
                  "adultMealOption": {
                    "breakfast": {
                      "stayCounter": 2,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "朝食（和食）", "price": 500, "code": "B" },
                        {
                          "name": "朝食（ビュッフェ）",
                          "price": 800,
                          "code": "D"
                        }
                      ]
                    },
                    "dinner": null
                  },
                  "elementaryMealOption": {
                    "breakfast": {
                      "stayCounter": 2,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "朝食（和食）", "price": 500, "code": "B" },
                        {
                          "name": "朝食（ビュッフェ）",
                          "price": 800,
                          "code": "D"
                        }
                      ]
                    },
                    "dinner": null
                  },
                  "infantMealOption": null
                }
              ]
            },
            "mealSettings": [
              {
                "date": "2025-12-21",
                "adult": { "hasBreakfast": "YES_OPTIONAL", "hasDinner": "YES" },
                "upClass": {
                  "hasBreakfast": "YES_OPTIONAL",
                  "hasDinner": "YES"
                },
                "lowClass": {
                  "hasBreakfast": "YES_OPTIONAL",
                  "hasDinner": "YES"
                },
                "infantWithMB": { "hasBreakfast": "YES", "hasDinner": "NO" },
                "infantWithM": { "hasBreakfast": "YES", "hasDinner": "NO" },
                "infantWithB": { "hasBreakfast": "YES", "hasDinner": "NO" },
                "infantWithoutMB": { "hasBreakfast": "YES", "hasDinner": "NO" }
              },
              {
                "date": "2025-12-22",
                "adult": {
                  "hasBreakfast": "NO_OPTIONAL",
                  "hasDinner": "NO_OPTIONAL"
                },
                "upClass": {
                  "hasBreakfast": "NO_OPTIONAL",
                  "hasDinner": "NO_OPTIONAL"
                },
                "lowClass": {
                  "hasBreakfast": "NO_OPTIONAL",
                  "hasDinner": "NO_OPTIONAL"
                },
                "infantWithMB": {
                  "hasBreakfast": "YES_OPTIONAL",
                  "hasDinner": "NO_OPTIONAL"
                },
                "infantWithM": {
                  "hasBreakfast": "YES_OPTIONAL",
                  "hasDinner": "NO_OPTIONAL"
                },
                "infantWithB": {
                  "hasBreakfast": "YES_OPTIONAL",
                  "hasDinner": "NO_OPTIONAL"
                },
                "infantWithoutMB": {
                  "hasBreakfast": "YES_OPTIONAL",
                  "hasDinner": "NO_OPTIONAL"
                }
              }
            ],
            "childWithoutFreePN": 8
          },
          {
            "guestNumDetail": {
              "totalGuestNum": 4,
              "adultNum": 2,
              "upClassNum": 0,
              "lowClassNum": 0,
              "infantWithMBNum": 0,
              "infantWithMNum": 0,
              "infantWithBNum": 1,
              "infantWithoutMBNum": 1
            },
            "price": {
              "dayPrices": [
                {
                  "date": "2025-12-21",
                  "total": 42010,
                  "priceDetails": [
                    {
                      "guestType": "ADULT",
                      "adultPrice": 20000,
                      "actualPrice": 20000,
                      "priceRate": null,
                      "guestNum": 2,
                      "totalPrice": 40000
                    },
                    {
                      "guestType": "INFANT_WITH_B",
                      "adultPrice": 20000,
                      "actualPrice": 10,
                      "priceRate": null,
                      "guestNum": 1,
                      "totalPrice": 10
                    },
                    {
                      "guestType": "INFANT_WITHOUT_MB",
                      "adultPrice": 20000,
                      "actualPrice": 2000,
                      "priceRate": 10,
                      "guestNum": 1,
                      "totalPrice": 2000
                    }
                  ]
                },
                {
                  "date": "2025-12-22",
                  "total": 4210,
                  "priceDetails": [
                    {
                      "guestType": "ADULT",
                      "adultPrice": 2000,
                      "actualPrice": 2000,
                      "priceRate": null,
                      "guestNum": 2,
                      "totalPrice": 4000
                    },
                    {
                      "guestType": "INFANT_WITH_B",
                      "adultPrice": 2000,
                      "actualPrice": 10,
                      "priceRate": null,
                      "guestNum": 1,
                      "totalPrice": 10
                    },
                    {
                      "guestType": "INFANT_WITHOUT_MB",
                      "adultPrice": 2000,
                      "actualPrice": 200,
                      "priceRate": 10,
                      "guestNum": 1,
                      "totalPrice": 200
                    }
                  ]
                }
              ],
              "totalPrice": 46220
            },
            "mealOption": {
              "adultNum": 2,
              "elementaryNum": 0,
              "infantWithMealNum": 0,
              "dayMealOptions": [
                {
                  "date": "2025-12-21",
                  "adultMealOption": null,
                  "elementaryMealOption": null,
                  "infantMealOption": null
                },
                {
                  "date": "2025-12-22",
                  "adultMealOption": {
                    "breakfast": {
                      "stayCounter": 1,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "朝食（和食）", "price": 500, "code": "B" },
                        {
                          "name": "朝食（ビュッフェ）",
                          "price": 800,
                          "code": "D"
                        },
                        { "name": "夕食（和食）", "price": 1000, "code": "E" }
                      ]
                    },
                    "dinner": {
                      "stayCounter": 2,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "夕食（和食）", "price": 1000, "code": "E" },
                        {
                          "name": "夕食（ビュッフェ）",
                          "price": 1500,
                          "code": "G"
                        }
                      ]
                    }
                  },
                  "elementaryMealOption": null,
                  "infantMealOption": null
                },
                {
                  "date": "2025-12-23",
                  "adultMealOption": {
                    "breakfast": {
                      "stayCounter": 2,
                      "mealOptionItems": [
                        { "name": "無し", "price": 0, "code": "A" },
                        { "name": "朝食（和食）", "price": 500, "code": "B" },
                        {
                          "name": "朝食（ビュッフェ）",
                          "price": 800,
                          "code": "D"
                        }
                      ]
                    },
                    "dinner": null
                  },
                  "elementaryMealOption": null,
                  "infantMealOption": null
                }
              ]
            },
            "mealSettings": [
              {
                "date": "2025-12-21",
                "adult": { "hasBreakfast": "YES_OPTIONAL", "hasDinner": "YES" },
                "upClass": null,
                "lowClass": null,
                "infantWithMB": null,
                "infantWithM": null,
                "infantWithB": null,
                "infantWithoutMB": null
              },
              {
                "date": "2025-12-22",
                "adult": {
                  "hasBreakfast": "NO_OPTIONAL",
                  "hasDinner": "NO_OPTIONAL"
                },
                "upClass": null,
                "lowClass": null,
                "infantWithMB": null,
                "infantWithM": null,
                "infantWithB": null,
                "infantWithoutMB": null
              }
            ],
            "childWithoutFreePN": 4
          }
        ],
        "coupons": [
          {
            "price": 90000,
            "details": [
              [
                {
                  "code": "KGTC-HK05-RFUE-ZADE",
                  "name": "Usagelimit_600yenOff_ShopCoupon",
                  "discountType": "AMOUNT",
                  "discountRate": null,
                  "discountAmount": 600,
                  "maxDiscountAmount": 0,
                  "minPrice": 0,
                  "priceLimitPerPNMin": null,
                  "priceLimitPerPNMax": null,
                  "maxDiscountPerPN": null,
                  "endDate": "2026-01-10",
                  "discountPerPN": 0,
                  "discountAmountCompare": 0,
                  "type": "COMMON",
                  "category": "YADO",
                  "availableCount": 2,
                  "isExclusiveFreeChild": false,
                  "isSelected": true,
                  "isCardOnly": false,
                  "isCombinable": true,
                  "isGotoCoupon": false,
                  "isNtcCoupon": false,
                  "isHokurikuCoupon": false
                }
              ],
              [
                {
                  "code": "DUZH-AHEI-BEWK-KUME",
                  "name": "3rd R03-S01",
                  "discountType": "PERCENTAGE",
                  "discountRate": 11,
                  "discountAmount": 9900,
                  "maxDiscountAmount": 0,
                  "minPrice": 0,
                  "priceLimitPerPNMin": null,
                  "priceLimitPerPNMax": null,
                  "maxDiscountPerPN": null,
                  "endDate": "2026-02-19",
                  "discountPerPN": 0,
                  "discountAmountCompare": 0,
                  "type": "COMMON",
                  "category": "THIRD_PARTY",
                  "availableCount": 99,
                  "isExclusiveFreeChild": false,
                  "isSelected": true,
                  "isCardOnly": false,
                  "isCombinable": true,
                  "isGotoCoupon": false,
                  "isNtcCoupon": false,
                  "isHokurikuCoupon": false
                }
              ],
              [
                {
                  "code": "QGZE-SHS0-7BA0-DSS4",
                  "name": "[Common]Sample Coupon_5000yen_701",
                  "discountType": "AMOUNT",
                  "discountRate": null,
                  "discountAmount": 5000,
                  "maxDiscountAmount": 0,
                  "minPrice": 0,
                  "priceLimitPerPNMin": null,
                  "priceLimitPerPNMax": null,
                  "maxDiscountPerPN": null,
                  "endDate": "2026-03-01",
                  "discountPerPN": 0,
                  "discountAmountCompare": 0,
                  "type": "COMMON",
                  "category": "RAKUTEN",
                  "availableCount": null,
                  "isExclusiveFreeChild": false,
                  "isSelected": false,
                  "isCardOnly": false,
                  "isCombinable": false,
                  "isGotoCoupon": false,
                  "isNtcCoupon": false,
                  "isHokurikuCoupon": false
                }
              ]
            ]
          },
          {
            "price": 46220,
            "details": [
              [
                {
                  "code": "KGTC-HK05-RFUE-ZADE",
                  "name": "Usagelimit_600yenOff_ShopCoupon",
                  "discountType": "AMOUNT",
                  "discountRate": null,
                  "discountAmount": 600,
                  "maxDiscountAmount": 0,
                  "minPrice": 0,
                  "priceLimitPerPNMin": null,
                  "priceLimitPerPNMax": null,
                  "maxDiscountPerPN": null,
                  "endDate": "2026-01-10",
                  "discountPerPN": 0,
                  "discountAmountCompare": 0,
                  "type": "COMMON",
                  "category": "YADO",
                  "availableCount": 2,
                  "isExclusiveFreeChild": false,
                  "isSelected": true,
                  "isCardOnly": false,
                  "isCombinable": true,
                  "isGotoCoupon": false,
                  "isNtcCoupon": false,
                  "isHokurikuCoupon": false
                }
              ],
              [
                {
                  "code": "DUZH-AHEI-BEWK-KUME",
                  "name": "3rd R03-S01",
                  "discountType": "PERCENTAGE",
                  "discountRate": 11,
                  "discountAmount": 5084,
                  "maxDiscountAmount": 0,
                  "minPrice": 0,
                  "priceLimitPerPNMin": null,
                  "priceLimitPerPNMax": null,
                  "maxDiscountPerPN": null,
                  "endDate": "2026-02-19",
                  "discountPerPN": 0,
                  "discountAmountCompare": 0,
                  "type": "COMMON",
                  "category": "THIRD_PARTY",
                  "availableCount": 99,
                  "isExclusiveFreeChild": false,
                  "isSelected": true,
                  "isCardOnly": false,
                  "isCombinable": true,
                  "isGotoCoupon": false,
                  "isNtcCoupon": false,
                  "isHokurikuCoupon": false
                }
              ],
              [
                {
                  "code": "QGZE-SHS0-7BA0-DSS4",
                  "name": "[Common]Sample Coupon_5000yen_701",
                  "discountType": "AMOUNT",
                  "discountRate": null,
                  "discountAmount": 5000,
                  "maxDiscountAmount": 0,
                  "minPrice": 0,
                  "priceLimitPerPNMin": null,
                  "priceLimitPerPNMax": null,
                  "maxDiscountPerPN": null,
                  "endDate": "2026-03-01",
                  "discountPerPN": 0,
                  "discountAmountCompare": 0,
                  "type": "COMMON",
                  "category": "RAKUTEN",
                  "availableCount": null,
                  "isExclusiveFreeChild": false,
                  "isSelected": false,
                  "isCardOnly": false,
                  "isCombinable": false,
                  "isGotoCoupon": false,
                  "isNtcCoupon": false,
                  "isHokurikuCoupon": false
                }
              ]
            ]
          }
        ],
        "availablePoint": {
          "totalPoint": 1000,
          "rakutenPoint": 0,
          "cashPoint": 1000,
          "prices": [90000, 46220],
          "isPreferPoint": true
        },
        "payment": {
          "creditCards": [],
          "cardOnlyDiscountAmount": 0,
          "inauthUrl": "https://staging.cdn-net.com/s1.gif?sid=SITE_ID_PLACEHOLDER&tid=ae0a401c-bced-45b8-80d8-40a1fb25e949",
          "acceptsCreditCard": true,
          "allowsLocalPayment": true
        },
        "newsletterSubscriptionStatus": {
          "pressReleaseEdition": true,
          "domesticEdition": true,
          "internationalEdition": true,
          "rmailPcVersion": true,
          "rmailMobileVersion": false
        },
        "errorCodes": null
      }
    ]
  }
]"""
            // Decides where the list comes from. Both branches give the same
            // List<BookingStepTwoResponse>, so the firstOrNull step at the end treats the embedded
            // data and a real server reply alike.
            val responses: List<BookingStepTwoResponse> = if (config.isEnableMockNetwork()) {
                // A new Json instance is built on each call with ignoreUnknownKeys, so keys in the
                // literal that the model lacks are skipped instead of failing. A decoding error
                // here is outside Either.catch and leaves execute as an exception, not as a
                // TravelError.
                Json { ignoreUnknownKeys = true }.decodeFromString(
                    ListSerializer(BookingStepTwoResponse.serializer()),
                    jsonString
                )
            } else {
                // Api Fetch
                val session = sessionRepository.userInfo.first()
                // Suspends until userInfo emits its first value, and uses only that value. If the
                // flow ends without emitting, first() throws, and that is outside Either.catch
                // too. With a null session the cookie value built below is empty.
                val sessionId = session?.fId ?: ""
                // Stays nullable. What toAuthHeader adds when there is no token is decided by that
                // extension, so this code does not branch on the null itself.
                val token = session?.accessToken
                // The rank code is null when there is no session, no memberPoints or no rank.
                // createRequestBody receives it either way.
                val rankCode = session?.memberPoints?.rank?.key
                // Keeps one reference, so the path check and the post below use the same service
                // and its client.
                val service = apiClientService
                // Wraps the single request in a one-element list, so the body has the same list
                // shape as the response, which is decoded as List<BookingStepTwoResponse>.
                val requestBody: Any? = listOf(createRequestBody(request, rankCode))
                // Builds the fixed headers first and then adds the auth entries. With Map plus, a
                // key that appears on both sides keeps the right-hand value, so an auth entry
                // named Cookie or Content-Type would replace the one here.
                val headers = mapOf(
                    "Content-Type" to "application/json",
                    "Cookie" to "f_id_session=$sessionId"
                ) + token.toAuthHeader()
                // The same string goes to checkPathValidity and to post, so changing it here
                // changes both the checked path and the endpoint that is called.
                val path = "/domestic-hotel-booking-step/step2"
                // Runs the network call so that any non-fatal throwable becomes a Left, which
                // mapLeft then converts. Arrow rethrows fatal throwables and coroutine
                // cancellation from here instead of wrapping them.
                Either.catch {
                    service.buildCacheKey(path, emptyMap())
                    null.toRequestHash()
                    // Runs inside Either.catch before the request is sent, so anything it throws
                    // ends up in the else branch below as TravelError.Other.
                    service.checkPathValidity(path)
                    // Suspends until the response arrives, then body reads it and converts it into
                    // the list type. A body that cannot be converted throws something that is not
                    // a response exception, so it also reaches TravelError.Other.
                    service.client.post(path) {
                        // Copies each merged header onto the request in map order.
                        headers.forEach { (key, value) -> header(key, value) }
                        // Sends the one-element list as the request body. The Content-Type header
                        // above declares it as JSON.
                        setBody(requestBody)
                    }.body<List<BookingStepTwoResponse>>()
                }.mapLeft { throwable ->
                    // Map HTTP and connectivity failures to TravelError
                    when (throwable) {
                        is RedirectResponseException -> {
                            // Ktor throws this for 3xx responses only when the client validates
                            // status codes. The throwable is logged before it is mapped, so the
                            // stack trace is kept even though only the body and status go on.
                            Timber.e(throwable)
                            // Keeps the response text and the numeric status. For example, a 302
                            // reply becomes RedirectResponseError(bodyText, 302).
                            TravelError.Network.RedirectResponseError(
                                throwable.response.bodyAsTextOrEmpty(),
                                throwable.response.status.value
                            )
                        }
                        is ServerResponseException -> {
                            // Stands for 5xx responses. Every server error is logged, whichever
                            // subtype it is mapped to below.
                            Timber.e(throwable)
                            // Only status 503 is split off. It gets its own Busy type, which
                            // carries the body text but no status code, because the type itself
                            // already says which status it was.
                            if (throwable.response.status.value == 503) {
                                // For example, a 503 with body "x" becomes Busy("x"). Callers can
                                // match on Busy without checking a number.
                                TravelError.Network.ServerResponseError.Busy(
                                    throwable.response.bodyAsTextOrEmpty()
                                )
                            } else {
                                // Every other 5xx keeps its code. For example, 500 becomes
                                // General(bodyText, 500), and 502 becomes General(bodyText, 502).
                                TravelError.Network.ServerResponseError.General(
                                    throwable.response.bodyAsTextOrEmpty(),
                                    throwable.response.status.value
                                )
                            }
                        }
                        is ClientRequestException -> {
                            // Stands for 4xx responses. A message that contains the substring
                            // hometowntax skips logging only; the error is still mapped and
                            // returned as a Left just like other client errors.
                            if (!throwable.message.contains("hometowntax")) {
                                // Logging happens only for the 4xx messages that passed the
                                // substring check above.
                                Timber.e(throwable)
                            }
                            // Keeps the body text and the real status. For example, a 404 becomes
                            // ClientRequestError(bodyText, 404).
                            TravelError.Network.ClientRequestError(
                                throwable.response.bodyAsTextOrEmpty(),
                                throwable.response.status.value
                            )
                        }
                        is UnknownHostException -> {
                            // Raised when the host name cannot be resolved, before any HTTP
                            // response exists, so there is no body or status to read.
                            Timber.e(throwable)
                            // The empty body and the 400 are set here, not received from a server.
                            // Callers that look only at the status cannot tell this case apart
                            // from a real 400 reply.
                            TravelError.Network.ClientRequestError("", 400)
                        }
                        else -> {
                            // Catches everything left over, such as conversion failures, other I/O
                            // errors and exceptions from the path check, and logs each one before
                            // wrapping it.
                            Timber.e(throwable)
                            // Wraps the original throwable unchanged, so its type and message stay
                            // available to whoever handles the Left.
                            TravelError.Other(throwable)
                        }
                    }
                }.bind()
            }
            // Only the first element is returned; any further elements are dropped. The embedded
            // literal has one top-level element, so that element becomes the Right. An empty list
            // from either branch raises TravelError.Other with a fixed message, so the result is
            // never a Right holding null.
            responses.firstOrNull()
                ?: raise(TravelError.Other(Throwable("Empty response from booking step two API")))
        }
    }
}
