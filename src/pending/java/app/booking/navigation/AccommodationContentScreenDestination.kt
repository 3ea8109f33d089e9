package app.booking.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.accommodation.content.AccommodationContentScreen
import booking.steptwo.data.AccommodationContentNavArgs
import encoding.toBase64
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import saved.CancelPoliciesAdapter
import saved.MemberRankBenefitAdapter
import saved.PerRoomsAdapter
import saved.PlanInfoAdapter
import saved.RoomInfoAdapter

/**
 * Destination for the accommodation content screen. Its five required arguments sit in the path
 * and its seven optional ones in the query string.
 */
public object AccommodationContentScreenDestination : BaseRoute(), ComposeDestinationMarker {
  public override val baseRoute: String
    get() = "bookingsteps/accommodation_content_screen"

  /**
   * Path placeholders are the non-nullable arguments and query parameters are the nullable ones.
   * invoke builds this same layout by hand, so rename or reorder both together.
   */
  public override val route: String =
      "$baseRoute/{providerName}/{checkInTime}/{checkOutTime}/{roomInfo}/{perRoom}?media={media}&checkInDate={checkInDate}&checkOutDate={checkOutDate}&finalCheckInTime={finalCheckInTime}&memberRankBenefit={memberRankBenefit}&planInfo={planInfo}&cancelPolicies={cancelPolicies}"

  public override val routeType: DestinationStyle
    get() = DestinationStyle.Default

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * Each name here must match a placeholder in route. Each nullable flag must agree with the
   * mandatory checks in both argsFrom overloads.
   */
  public override val arguments
    get() = listOf(
      navArgument("media") {
        type = StringNavType
        nullable = true
      },
      navArgument("providerName") {
        type = StringNavType
        nullable = false
      },
      navArgument("checkInDate") {
        type = StringNavType
        nullable = true
      },
      navArgument("checkOutDate") {
        type = StringNavType
        nullable = true
      },
      navArgument("checkInTime") {
        type = StringNavType
        nullable = false
      },
      navArgument("finalCheckInTime") {
        type = StringNavType
        nullable = true
      },
      navArgument("checkOutTime") {
        type = StringNavType
        nullable = false
      },
      navArgument("memberRankBenefit") {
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
   * Throws RuntimeException when providerName, checkInTime, checkOutTime, roomInfo or perRoom is
   * absent. The other seven may come back null and are passed on as null.
   */
  public override fun argsFrom(bundle: Bundle?): AccommodationContentNavArgs {
    val media = StringNavType.bundleStore.restoreValue(bundle, "media")
    val providerName = StringNavType.bundleStore.restoreValue(bundle, "providerName")
    if (providerName == null) throw RuntimeException("'providerName' argument is mandatory, but was not present!")
    val checkInDate = StringNavType.bundleStore.restoreValue(bundle, "checkInDate")
    val checkOutDate = StringNavType.bundleStore.restoreValue(bundle, "checkOutDate")
    val checkInTime = StringNavType.bundleStore.restoreValue(bundle, "checkInTime")
    if (checkInTime == null) throw RuntimeException("'checkInTime' argument is mandatory, but was not present!")
    val finalCheckInTime = StringNavType.bundleStore.restoreValue(bundle,
        "finalCheckInTime")
    val checkOutTime = StringNavType.bundleStore.restoreValue(bundle, "checkOutTime")
    if (checkOutTime == null) throw RuntimeException("'checkOutTime' argument is mandatory, but was not present!")
    val memberRankBenefit = MemberRankBenefitAdapter.restoreValue(bundle, "memberRankBenefit")
    val planInfo = PlanInfoAdapter.restoreValue(bundle, "planInfo")
    val roomInfo = RoomInfoAdapter.restoreValue(bundle, "roomInfo")
    if (roomInfo == null) throw RuntimeException("'roomInfo' argument is mandatory, but was not present!")
    val perRoom = PerRoomsAdapter.restoreValue(bundle, "perRoom")
    if (perRoom == null) throw RuntimeException("'perRoom' argument is mandatory, but was not present!")
    val cancelPolicies = CancelPoliciesAdapter.restoreValue(bundle, "cancelPolicies")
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
   * Reads the same keys as the Bundle overload, but the stored form differs per key. Changing how
   * an adapter stores its value means changing this method too.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): AccommodationContentNavArgs {
    val media = StringNavType.decodeFromSavedState(savedStateHandle, "media")
    val providerName = StringNavType.decodeFromSavedState(savedStateHandle,
        "providerName")
    if (providerName == null) throw RuntimeException("'providerName' argument is mandatory, but was not present!")
    val checkInDate = StringNavType.decodeFromSavedState(savedStateHandle, "checkInDate")
    val checkOutDate = StringNavType.decodeFromSavedState(savedStateHandle,
        "checkOutDate")
    val checkInTime = StringNavType.decodeFromSavedState(savedStateHandle, "checkInTime")
    if (checkInTime == null) throw RuntimeException("'checkInTime' argument is mandatory, but was not present!")
    val finalCheckInTime = StringNavType.decodeFromSavedState(savedStateHandle,
        "finalCheckInTime")
    val checkOutTime = StringNavType.decodeFromSavedState(savedStateHandle,
        "checkOutTime")
    if (checkOutTime == null) throw RuntimeException("'checkOutTime' argument is mandatory, but was not present!")
    // memberRankBenefit and cancelPolicies are read back as objects, not decoded from bytes.
    val memberRankBenefit = savedStateHandle.get<MemberRankBenefit>("memberRankBenefit")
    // planInfo, roomInfo and perRoom are held as ByteArray. A missing key gives null before
    // decoding is attempted.
    val planInfo = savedStateHandle.get<ByteArray>("planInfo")?.let {
        PlanInfoAdapter.serializer.decode(it)
    }
    val roomInfo = savedStateHandle.get<ByteArray>("roomInfo")?.let {
        RoomInfoAdapter.serializer.decode(it)
    }
    if (roomInfo == null) throw RuntimeException("'roomInfo' argument is mandatory, but was not present!")
    val perRoom = savedStateHandle.get<ByteArray>("perRoom")?.let {
        PerRoomsAdapter.serializer.decode(it)
    }
    if (perRoom == null) throw RuntimeException("'perRoom' argument is mandatory, but was not present!")
    val cancelPolicies = savedStateHandle.get<CancelPolicies>("cancelPolicies")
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

  @Composable
  public override fun DestinationScope<Unit>.Content() {
    // The cast throws ClassCastException for any ComposeScope that is not ComposeScopeImpl.
    with(this) {
      // lazyNavArgs must hold the AccommodationContentNavArgs that argsFrom produced, or this cast
      // throws.
      val args = lazyNavArgs.value as AccommodationContentNavArgs
      val playerController = this.playerController
      AccommodationContentScreen(
          args,
          playerController
      )
    }
  }

  public override operator fun invoke(navArgs: AccommodationContentNavArgs): Direction {
    with(navArgs) {
      // String arguments go through StringNavType.encodeArg. The adapter-typed arguments below are
      // binary and become base64 text instead.
      val media_encoded = StringNavType.encodeArg("media", media)
      val providerName_encoded = StringNavType.encodeArg("providerName", providerName)
      val checkInDate_encoded = StringNavType.encodeArg("checkInDate", checkInDate)
      val checkOutDate_encoded = StringNavType.encodeArg("checkOutDate", checkOutDate)
      val checkInTime_encoded = StringNavType.encodeArg("checkInTime", checkInTime)
      val finalCheckInTime_encoded = StringNavType.encodeArg("finalCheckInTime",
          finalCheckInTime)
      val checkOutTime_encoded = StringNavType.encodeArg("checkOutTime", checkOutTime)
      // "%02null%03" stands for a null argument in the route
      val memberRankBenefit_encoded = if (memberRankBenefit == null) "%02null%03" else
          MemberRankBenefitAdapter.marshaller.marshall(memberRankBenefit).toBase64()
      val planInfo_encoded = if (planInfo == null) "%02null%03" else
          PlanInfoAdapter.serializer.encode(planInfo).toBase64()
      val roomInfo_encoded = if (roomInfo == null) "%02null%03" else
          RoomInfoAdapter.serializer.encode(roomInfo).toBase64()
      val perRoom_encoded = if (perRoom == null) "%02null%03" else
          PerRoomsAdapter.serializer.encode(perRoom).toBase64()
      val cancelPolicies_encoded = if (cancelPolicies == null) "%02null%03" else
          CancelPoliciesAdapter.marshaller.marshall(cancelPolicies).toBase64()
      // The segment order must match route: providerName, checkInTime, checkOutTime, roomInfo,
      // perRoom, then the query keys. A mismatch sends values to the wrong arguments.
      return Direction("bookingsteps/accommodation_content_screen/$providerName_encoded/$checkInTime_encoded/$checkOutTime_encoded/$roomInfo_encoded/$perRoom_encoded?media=$media_encoded&checkInDate=$checkInDate_encoded&checkOutDate=$checkOutDate_encoded&finalCheckInTime=$finalCheckInTime_encoded&memberRankBenefit=$memberRankBenefit_encoded&planInfo=$planInfo_encoded&cancelPolicies=$cancelPolicies_encoded")
    }
  }
}
