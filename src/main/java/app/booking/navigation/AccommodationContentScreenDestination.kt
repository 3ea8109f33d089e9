/*
 * Defines the navigation destination for the accommodation content screen: its route pattern, its
 * twelve typed arguments and how each is stored, read back and written into a route. invoke turns
 * an AccommodationContentNavArgs into a concrete Direction string. Either argsFrom overload
 * rebuilds the same args from a Bundle or a SavedStateHandle, and Content hands them with the
 * navigator to AccommodationContentScreen. route, arguments, invoke and both argsFrom methods all
 * name the same twelve keys, so renaming one key means changing all five places.
 */
package app.booking.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.accommodation.content.AccommodationContentScreen
import booking.steptwo.data.AccommodationContentNavArgs
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import app.navtype.cancelPoliciesNavType as CancelPoliciesAdapter
import app.navtype.memberRankBenefitNavType as MemberRankBenefitAdapter
import app.navtype.perRoomsNavType as PerRoomsAdapter
import app.navtype.planInfoNavType as PlanInfoAdapter
import app.navtype.roomInfoNavType as RoomInfoAdapter

public object AccommodationContentScreenDestination : BaseRoute(), TypedDestinationSpec<AccommodationContentNavArgs> {
  public override val baseRoute: String
    get() = "bookingsteps/accommodation_content_screen"

  /**
   * Each argument declared non-nullable below is a path segment and each nullable one is a query
   * parameter. So providerName, checkInTime, checkOutTime, roomInfo and perRoom must always be
   * present, while the other seven may be left out.
   */
  public override val route: String =
      "$baseRoute/{providerName}/{checkInTime}/{checkOutTime}/{roomInfo}/{perRoom}?media={media}&checkInDate={checkInDate}&checkOutDate={checkOutDate}&finalCheckInTime={finalCheckInTime}&memberRankBenefit={memberRankBenefit}&planInfo={planInfo}&cancelPolicies={cancelPolicies}"

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * These entries follow the constructor order used in argsFrom, not the route order. Each
   * nullable flag must agree with whether its placeholder sits in the path or in the query.
   */
  public override val arguments
    get() = listOf(
      navArgument("media") {
        type = DestinationsStringNavType
        nullable = true
      },
      navArgument("providerName") {
        type = DestinationsStringNavType
        nullable = false
      },
      navArgument("checkInDate") {
        type = DestinationsStringNavType
        nullable = true
      },
      navArgument("checkOutDate") {
        type = DestinationsStringNavType
        nullable = true
      },
      navArgument("checkInTime") {
        type = DestinationsStringNavType
        nullable = false
      },
      navArgument("finalCheckInTime") {
        type = DestinationsStringNavType
        nullable = true
      },
      navArgument("checkOutTime") {
        type = DestinationsStringNavType
        nullable = false
      },
      navArgument("memberRankBenefit") {
        // Non-string arguments use the imported adapter aliases, and the same adapter must be used
        // for that key in argsFrom and invoke.
        type = MemberRankBenefitAdapter
        nullable = true
      },
      navArgument("planInfo") {
        type = PlanInfoAdapter
        nullable = true
      },
      navArgument("roomInfo") {
        type = RoomInfoAdapter
        nullable = false
      },
      navArgument("perRoom") {
        type = PerRoomsAdapter
        nullable = false
      },
      navArgument("cancelPolicies") {
        type = CancelPoliciesAdapter
        nullable = true
      },
    )

  /**
   * With a null bundle every value below is null, so the providerName check throws first.
   * Otherwise each missing mandatory key throws a RuntimeException naming it, and missing optional
   * keys stay null.
   */
  public override fun argsFrom(bundle: Bundle?): AccommodationContentNavArgs {
    val media = bundle?.let { DestinationsStringNavType.get(it, "media") }
    val providerName = bundle?.let { DestinationsStringNavType.get(it, "providerName") }
    if (providerName == null) throw RuntimeException("'providerName' argument is mandatory, but was not present!")
    val checkInDate = bundle?.let { DestinationsStringNavType.get(it, "checkInDate") }
    val checkOutDate = bundle?.let { DestinationsStringNavType.get(it, "checkOutDate") }
    val checkInTime = bundle?.let { DestinationsStringNavType.get(it, "checkInTime") }
    if (checkInTime == null) throw RuntimeException("'checkInTime' argument is mandatory, but was not present!")
    val finalCheckInTime = bundle?.let { DestinationsStringNavType.get(it, "finalCheckInTime") }
    val checkOutTime = bundle?.let { DestinationsStringNavType.get(it, "checkOutTime") }
    if (checkOutTime == null) throw RuntimeException("'checkOutTime' argument is mandatory, but was not present!")
    val memberRankBenefit = bundle?.let { MemberRankBenefitAdapter.get(it, "memberRankBenefit") }
    val planInfo = bundle?.let { PlanInfoAdapter.get(it, "planInfo") }
    val roomInfo = bundle?.let { RoomInfoAdapter.get(it, "roomInfo") }
    if (roomInfo == null) throw RuntimeException("'roomInfo' argument is mandatory, but was not present!")
    val perRoom = bundle?.let { PerRoomsAdapter.get(it, "perRoom") }
    if (perRoom == null) throw RuntimeException("'perRoom' argument is mandatory, but was not present!")
    val cancelPolicies = bundle?.let { CancelPoliciesAdapter.get(it, "cancelPolicies") }
    // Arguments are passed by position, so this order must match the parameter order of
    // AccommodationContentNavArgs. Swapping two strings such as checkInTime and checkOutTime would
    // still compile but silently exchange their values.
    return AccommodationContentNavArgs(
        media,
        providerName,
        checkInDate,
        checkOutDate,
        checkInTime,
        finalCheckInTime,
        checkOutTime,
        memberRankBenefit,
        planInfo,
        roomInfo,
        perRoom,
        cancelPolicies
    )
  }

  /**
   * This mirrors the Bundle version with one difference. planInfo, roomInfo and perRoom are read
   * as raw ByteArray values and decoded through each adapter's serializer, while memberRankBenefit
   * and cancelPolicies use the adapter's own get.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): AccommodationContentNavArgs {
    val media = DestinationsStringNavType.get(savedStateHandle, "media")
    val providerName = DestinationsStringNavType.get(savedStateHandle, "providerName")
    if (providerName == null) throw RuntimeException("'providerName' argument is mandatory, but was not present!")
    val checkInDate = DestinationsStringNavType.get(savedStateHandle, "checkInDate")
    val checkOutDate = DestinationsStringNavType.get(savedStateHandle, "checkOutDate")
    val checkInTime = DestinationsStringNavType.get(savedStateHandle, "checkInTime")
    if (checkInTime == null) throw RuntimeException("'checkInTime' argument is mandatory, but was not present!")
    val finalCheckInTime = DestinationsStringNavType.get(savedStateHandle, "finalCheckInTime")
    val checkOutTime = DestinationsStringNavType.get(savedStateHandle, "checkOutTime")
    if (checkOutTime == null) throw RuntimeException("'checkOutTime' argument is mandatory, but was not present!")
    val memberRankBenefit = MemberRankBenefitAdapter.get(savedStateHandle, "memberRankBenefit")
    // A missing planInfo key gives null through the safe call, which is accepted because planInfo
    // is optional.
    val planInfo = savedStateHandle.get<ByteArray>("planInfo")?.let {
        PlanInfoAdapter.serializer.fromByteArray(it)
    }
    // roomInfo and perRoom are decoded the same way, but a missing key is then rejected by the
    // mandatory check that follows each of them.
    val roomInfo = savedStateHandle.get<ByteArray>("roomInfo")?.let {
        RoomInfoAdapter.serializer.fromByteArray(it)
    }
    if (roomInfo == null) throw RuntimeException("'roomInfo' argument is mandatory, but was not present!")
    val perRoom = savedStateHandle.get<ByteArray>("perRoom")?.let {
        PerRoomsAdapter.serializer.fromByteArray(it)
    }
    if (perRoom == null) throw RuntimeException("'perRoom' argument is mandatory, but was not present!")
    val cancelPolicies = CancelPoliciesAdapter.get(savedStateHandle, "cancelPolicies")
    return AccommodationContentNavArgs(
        media,
        providerName,
        checkInDate,
        checkOutDate,
        checkInTime,
        finalCheckInTime,
        checkOutTime,
        memberRankBenefit,
        planInfo,
        roomInfo,
        perRoom,
        cancelPolicies
    )
  }

  /**
   * Passes the already parsed navArgs and the scope's navigator straight to the screen. Unlike the
   * booking step destinations, it builds no dependencies here.
   */
  @Composable
  public override fun DestinationScope<AccommodationContentNavArgs>.Content() {
    with(this) {
      val args = navArgs
      val playerController = destinationsNavigator
      AccommodationContentScreen(
          args,
          playerController
      )
    }
  }

  /**
   * Builds the route text in the same placeholder order as route: five path values, then seven
   * query values. The prefix is written out literally rather than taken from baseRoute, so any
   * change to baseRoute must be repeated here.
   */
  public override operator fun invoke(navArgs: AccommodationContentNavArgs): Direction {
    with(navArgs) {
      // String arguments go through DestinationsStringNavType.encodeArg. The adapter-typed arguments below are
      // binary and become base64 text instead.
      val media_encoded = DestinationsStringNavType.serializeValue("media", media)
      val providerName_encoded = DestinationsStringNavType.serializeValue("providerName", providerName)
      val checkInDate_encoded = DestinationsStringNavType.serializeValue("checkInDate", checkInDate)
      val checkOutDate_encoded = DestinationsStringNavType.serializeValue("checkOutDate", checkOutDate)
      val checkInTime_encoded = DestinationsStringNavType.serializeValue("checkInTime", checkInTime)
      val finalCheckInTime_encoded = DestinationsStringNavType.serializeValue("finalCheckInTime", finalCheckInTime)
      val checkOutTime_encoded = DestinationsStringNavType.serializeValue("checkOutTime", checkOutTime)
      // "%02null%03" stands for a null argument in the route
      val memberRankBenefit_encoded = MemberRankBenefitAdapter.serializeValue(memberRankBenefit)
      val planInfo_encoded = PlanInfoAdapter.serializeValue(planInfo)
      val roomInfo_encoded = RoomInfoAdapter.serializeValue(roomInfo)
      val perRoom_encoded = PerRoomsAdapter.serializeValue(perRoom)
      val cancelPolicies_encoded = CancelPoliciesAdapter.serializeValue(cancelPolicies)
      return Direction("bookingsteps/accommodation_content_screen/$providerName_encoded/$checkInTime_encoded/$checkOutTime_encoded/$roomInfo_encoded/$perRoom_encoded?media=$media_encoded&checkInDate=$checkInDate_encoded&checkOutDate=$checkOutDate_encoded&finalCheckInTime=$finalCheckInTime_encoded&memberRankBenefit=$memberRankBenefit_encoded&planInfo=$planInfo_encoded&cancelPolicies=$cancelPolicies_encoded")
    }
  }
}
