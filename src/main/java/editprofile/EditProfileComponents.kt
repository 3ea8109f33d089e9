/*
 * Builds the profile editor screen: a list of image and value rows drawn from the view model's
 * state, plus a photo-source sheet, the camera permission flow and a go-to-settings dialog.
 * EditProfileScreen collects the state and passes it to EditProfileImageItem and EditProfileRow.
 * Taps either navigate to a field editor or dispatch actions to the view model. Picked or captured
 * images arrive through activity-result launchers and are dispatched as UpdateMedia with their
 * ImageCategory. For the camera, the target uri and image type are stored before the permission
 * request, because the later callbacks read them.
 */
package editprofile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerWarning
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.User
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.media.AddMediaButton
import app.review.edit.EditProfileMainNavArgs
import app.review.edit.EditReviewerProfileResult
import app.review.edit.Success
import app.profile.EditProfileButton
import app.review.compose.ReviewerDefaultUserImage
import app.review.ui.ProfileNavigationAction
import app.review.edit.Nickname
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import java.io.File
import app.review.compose.ReviewErrorDialog
import profile.edit.ChangeScreenState
import profile.edit.EditProfileState
import profile.edit.ReleaseMediaPermissionAction
import profile.edit.UpdateMedia
import profile.edit.UpdateProfileAction

/**
 * Draws one labelled row. The bold title takes weight 1. The type picks the trailing part: either
 * a tappable value with a chevron, which also takes weight 1 so title and value split the width
 * evenly, or a toggle. The type also supplies the row's vertical padding and alignment. With an
 * empty value, as in the photo-source sheet, only the chevron shows beside the title.
 */
@Composable
private fun EditProfileContentItem(
    title: String,
    type: EditProfileContentType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    valueArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(
        modifier = modifier.padding(vertical = type.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
        verticalAlignment = type.verticalAlignment,
    ) {
        TravelText(
            title,
            Modifier.weight(1f),
            TravelTheme.colors.onCanvasPrimary,
            TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
        )
        when (type) {
            is TravelProfileEditTextItemShape -> {
                // The value and chevron form a single clickable area.
                Row(
                    modifier = Modifier.weight(1f).clickable(onClick = onClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The caller's valueArrangement aligns the value within its half of the row,
                    // for example End for the SNS link count. The end padding keeps the value text
                    // clear of the chevron.
                    TravelText(
                        type.currentValue,
                        Modifier.weight(1f).padding(end = TravelTheme.spacing.small3),
                        TravelTheme.colors.onCanvasPrimary,
                        TravelTheme.typography.bodySmall,
                        arrangement = valueArrangement,
                    )
                    TravelIcon(
                        IconResource.ImageVector(Icons.Outlined.ChevronRight),
                        size = TravelTheme.iconSize.medium1,
                        tint = TravelTheme.colors.onCanvasPrimary,
                    )
                }
            }

            is TravelProfileEditToggleItemShape -> {
                // The toggle ignores the new checked value and just calls onClick. It displays
                // whatever type.boolean the caller passes, so it changes only after the caller's
                // state changes and the row recomposes.
                TravelToggle(
                    onCheckedChanged = { onClick() },
                    checked = type.boolean,
                )
            }
        }
    }
}

/** One row of the editor's list followed by a divider (the compiled rows ProfileNameItem, ...). */
@Composable
private fun EditProfileRow(title: String, type: EditProfileContentType, onClick: () -> Unit, valueArrangement: Arrangement.Horizontal = Arrangement.Start) {
    // Every list row goes through here, so each row is followed by exactly one divider.
    EditProfileContentItem(title, type, onClick, valueArrangement = valueArrangement)
    HorizontalDivider()
}

/**
 * Draws an image section: a title with an edit button, an optional warning banner, then the image
 * itself. ICON is a circle and COVER is a full-width rounded box, both sized by type.height. The
 * edit button and the cover's empty-state add button call the same onClick.
 */
@Composable
private fun EditProfileImageItem(
    type: EditProfileImageType,
    imageState: TravelProgressiveImageState?,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only an Error state can produce a banner, and only when its errorMessage is non-null. Every
    // other state, and a null state, gives no message. The message is resolved against the current
    // context through toStringConstant.
    val errorMessage = when (imageState) {
        TravelProgressiveImageState.Initial,
        TravelProgressiveImageState.Finished,
        is TravelProgressiveImageState.Loading,
        TravelProgressiveImageState.ImageLoadError,
        null -> null

        is TravelProgressiveImageState.Error -> imageState.errorMessage?.toStringConstant(LocalContext.current)
    }

    Column(
        modifier = modifier.padding(vertical = TravelTheme.spacing.medium2),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TravelText(
                stringResource(type.titleRes),
                Modifier.weight(1f),
                TravelTheme.colors.onCanvasPrimary,
                TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            )
            EditProfileButton(onClick = onClick)
        }

        // The banner sits between the title row and the image, so an error pushes the image down
        // rather than covering it.
        if (errorMessage != null) {
            TravelNotificationBannerWarning(
                errorMessage,
                BannerStyle.NoPadded,
                alignment = Alignment.Top,
            )
        }

        when (type) {
            EditProfileImageType.ICON -> {
                // The box is a square of type.height on each side, clipped to a circle. An empty
                // string is treated like null, so both fall back to the default user figure on the
                // disabled background.
                Box(modifier = Modifier.size(type.height).clip(CircleShape)) {
                    if (!imageUrl.isNullOrEmpty()) {
                        NetworkImage(
                            imageUrl,
                            ImageLoader.COIL,
                            Modifier.fillMaxSize().clip(CircleShape),
                            placeholder = IconResource.DrawableResource(jp.co.valvilio.travel.andro.design.foundation.R.drawable.no_image),
                        )
                    } else {
                        Box(
                            modifier = Modifier.fillMaxSize().background(TravelTheme.colors.disabled),
                        ) {
                            ReviewerDefaultUserImage(
                                Icons.Filled.User,
                                TravelTheme.colors.disabled,
                                TravelTheme.colors.onDisabled,
                                Modifier.padding(top = TravelTheme.spacing.medium2),
                            )
                        }
                    }
                }
            }

            // The cover fills the width at a fixed height. When the URL is present but fails to
            // load, the failure slot shows a plain disabled box. When there is no URL, it shows an
            // add button wired to the same onClick as the edit button.
            EditProfileImageType.COVER -> {
                Box(
                    modifier = Modifier.fillMaxWidth().height(type.height).clip(TravelTheme.radius.medium),
                ) {
                    if (!imageUrl.isNullOrEmpty()) {
                        NetworkImage(
                            imageUrl,
                            ImageLoader.COIL,
                            Modifier.fillMaxSize().clip(TravelTheme.radius.medium),
                            placeholder = IconResource.DrawableResource(jp.co.valvilio.travel.andro.design.foundation.R.drawable.no_image),
                            failure = {
                                Box(modifier = Modifier.fillMaxSize().background(TravelTheme.colors.disabled))
                            },
                        )
                    } else {
                        AddMediaButton(
                            stringResource(2131886851),
                            onClick,
                            Modifier.fillMaxSize(),
                            TravelTheme.colors.canvas,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Hosts the editor. The view model is created by its Hilt factory from navArgs. Its state drives
 * every row, and user input turns into UpdateMedia, UpdateProfileAction, ChangeScreenState or
 * navigation. The three result recipients pass editor results back into the view model through the
 * result handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileScreen(
    navigator: DestinationsNavigator,
    navArgs: EditProfileMainNavArgs,
    resultNavigator: ResultBackNavigator<EditReviewerProfileResult>,
    editTextResultRecipient: ResultRecipient<*, EditReviewerProfileResult>,
    nicknameResultRecipient: ResultRecipient<*, String>,
    snsLinkResultRecipient: ResultRecipient<*, Success>,
    modifier: Modifier = Modifier,
    viewModel: EditProfileViewModel = hiltViewModel<EditProfileViewModel, EditProfileViewModel.Factory>(
        creationCallback = { factory -> factory.create(navArgs) },
    ),
) {
    // The State object, not just its value, is kept and handed to the result handlers and the
    // close callback. Those callbacks can then read the value current at the time they run, rather
    // than a copy from this composition.
    val editProfileState = viewModel.uiState.collectAsState()
    val uiState by editProfileState
    val sheetState = rememberModalBottomSheetState()
    // A cancelled pick returns a null uri, so nothing is dispatched and the current image stays.
    // The avatar can only come from this picker; the camera path below always targets the cover.
    val iconImageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.dispatch(UpdateMedia(it, ImageCategory.PROFILE)) }
    }
    val coverImageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.dispatch(UpdateMedia(it, ImageCategory.COVER)) }
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This is null when the context is not an Activity. In that case a denied camera permission
    // never shows the settings dialog.
    val activity = context as? Activity
    // The camera's uri and image type are saveable, so they survive activity recreation while the
    // camera app is in front and the capture result can still be matched to its file.
    var cameraImageUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    var cameraImageType by rememberSaveable { mutableStateOf<EditProfileImageType?>(null) }
    // Plain remember, not saveable, so the photo-source sheet closes if the activity is recreated.
    val dialogState = remember { mutableStateOf(MediaOptionSheetUIState()) }
    var showSettingDialog by remember { mutableStateOf(false) }

    // TakePicture writes into cameraImageUri and reports only success. The values stored before
    // launch are read here; if either is missing or the capture was cancelled, nothing is
    // dispatched.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        val uri = cameraImageUri
        val imageType = cameraImageType
        if (isSaved && uri != null && imageType != null) {
            // ICON maps to PROFILE, and any other type maps to COVER. Since the sheet sets only
            // COVER, captures currently always update the cover.
            viewModel.dispatch(UpdateMedia(uri, if (imageType == EditProfileImageType.ICON) ImageCategory.PROFILE else ImageCategory.COVER))
        }
    }
    // After a grant, the camera opens only if a target uri was created; a null from cameraFileUri
    // makes the grant do nothing. After a denial where a rationale could still be shown, nothing
    // happens and the user can tap again.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            cameraImageUri?.let { cameraLauncher.launch(it) }
        } else if (
            activity != null &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
        ) {
            // The permission was permanently denied, so it can only be granted from the app settings.
            showSettingDialog = true
        }
    }

    // A new handler is built for each result. Each one gets the view model and the live state so
    // it can compare against or merge with the current profile.
    editTextResultRecipient.onResult { text -> EditProfileResultHandler(viewModel, editProfileState)(text) }
    // The nickname editor returns a bare String. It is wrapped as Success(Nickname(...)) so it
    // reaches the handler in the same result shape as the other editors.
    nicknameResultRecipient.onResult { nickname -> EditNicknameResultHandler(viewModel, editProfileState)(Success(Nickname(nickname))) }
    snsLinkResultRecipient.onResult { link -> EditSnsResultHandler(viewModel, editProfileState)(link) }

    // The observer is keyed to the lifecycle owner. It is re-added if the owner changes and
    // removed on dispose, so a discarded screen gets no further events.
    // Leaving the editor gives back the read permissions taken on picked images (the compiled
    // form's DisposableEffect, ImageUriCallback mode 1).
    DisposableEffect(lifecycleOwner) {
        // The effect restarts when lifecycleOwner changes, so the release is dispatched then as
        // well as when the screen leaves composition.
        onDispose { viewModel.dispatch(ReleaseMediaPermissionAction) }
    }

    // System back and the header's close return whether the profile changed (and the new user id), so the
    // previous screen can decide whether to refresh.
    val onClose = remember(resultNavigator, editProfileState) { ResultNavigateCallback(resultNavigator, editProfileState) }
    // While this screen is composed, system back no longer pops directly; it goes through the same
    // result-returning close as the header.
    BackHandler(onBack = onClose)

    TravelTheme {
        // Read from uiState inside composition, so each new profile recomposes the rows with
        // current values.
        val profile = uiState.profileData.profile
        // The compiled form's scaffold (ProfileScreenContent, TravelHeaderTitleContent): the editor's page visit
        // (ResultSupplier case 6) and a close header whose title is centred by a spacer as wide as the close button.
        TravelScaffold(
            pageVisitEvent = remember { { PageVisitEvent("Product", "HtlDom", "My_Review_Edit_Profile", "shop_item") } },
            topBar = {
                TravelHeader(
                    HeaderTitle.Text(
                        stringResource(2131886858),
                        Arrangement.Center,
                        TravelTheme.colors.onCanvasPrimary,
                        textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    ),
                    navigationIcon = HeaderNavigationIcon.Close(),
                    onNavigationIconClick = onClose,
                ) { with(HeaderSpacerLambda) { invoke() } }
            },
        ) { padding ->
            // The rows and their order are the compiled form's (SwitchLambda case 1): icon, cover, then nickname,
            // bio, SNS links, age and gender, user id, each row followed by a divider; a tap opens its editor
            // through ProfileNavigationAction (1 nickname, 2 bio, 3 SNS links, 4 user id).
            LazyColumn(modifier = modifier.fillMaxSize().padding(padding).padding(horizontal = TravelTheme.spacing.medium2)) {
                // The avatar opens the image-only picker directly. The cover instead opens the
                // photo-source sheet, which offers the camera as well.
                item {
                    EditProfileImageItem(
                        type = EditProfileImageType.ICON,
                        imageState = uiState.imageState(ImageCategory.PROFILE),
                        imageUrl = profile.profileAvatar?.url,
                        onClick = {
                            iconImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        },
                    )
                }
                // Only isShow and type are set; the sheet's two actions hard-code the cover.
                item {
                    EditProfileImageItem(
                        type = EditProfileImageType.COVER,
                        imageState = uiState.imageState(ImageCategory.COVER),
                        imageUrl = profile.coverImage?.url,
                        onClick = { dialogState.value = MediaOptionSheetUIState(isShow = true, type = ImageCategory.COVER) },
                    )
                }
                // A null nickname or bio shows as an empty value and keeps the chevron, so the row
                // can still be tapped to add one.
                item { EditProfileRow(stringResource(2131886864), TravelProfileEditTextItemShape(profile.nickname ?: ""), ProfileNavigationAction(navigator, profile, 1)) }
                item { EditProfileRow(stringResource(2131886854), TravelProfileEditTextItemShape(profile.userBio ?: ""), ProfileNavigationAction(navigator, profile, 2)) }
                // No links show no count (never "0")
                val count = profile.snsLinks?.size ?: 0
                // End alignment puts the count against the chevron. For example, three links show
                // "3", while null or empty links show nothing.
                item { EditProfileRow(stringResource(2131886866), TravelProfileEditTextItemShape(if (count == 0) "" else count.toString()), ProfileNavigationAction(navigator, profile, 3), Arrangement.End) }
                // The toggle is on when age and gender are hidden.
                item { EditProfileRow(stringResource(2131886852), TravelProfileEditToggleItemShape(!profile.isAgeAndGenderVisible), { viewModel.dispatch(UpdateProfileAction(!profile.isAgeAndGenderVisible)) }) }
                // The user id is passed without a fallback. Tapping opens the user-id editor,
                // whose result comes back through editTextResultRecipient.
                item { EditProfileRow(stringResource(2131886867), TravelProfileEditTextItemShape(profile.userId), ProfileNavigationAction(navigator, profile, 4)) }
            }
            // The compiled body's (LinksScreenContent) failed send: the error dialog over the list, whose OK puts the
            // screen state back (LambdaSwitch kind 17). (Its loading overlay is left out: the view model leaves the
            // screen state at Uploading after a send that succeeded, so the overlay would stay; the row shows the send.)
            if (uiState.screenState == ImageUploadState.Failed) {
                // Dispatching Idle clears the Failed state, which removes the dialog on the next
                // recomposition. Any error banner on an image row comes from imageState and is
                // left alone.
                ReviewErrorDialog(onCloseClick = { viewModel.dispatch(ChangeScreenState(ImageUploadState.Idle)) })
            }
        }

        // The sheet lives outside the scaffold, so it overlays the whole screen. Dismissing it
        // resets the state to its default, which hides it.
        if (dialogState.value.isShow) {
            ModalBottomSheet(
                onDismissRequest = { dialogState.value = MediaOptionSheetUIState() },
                sheetState = sheetState,
            ) {
                // The sheet is closed first, and then the type and file uri are stored before the
                // permission request. Both the permission callback and the capture callback depend
                // on those stored values.
                EditProfileContentItem(
                    title = stringResource(R.string.edit_profile_take_photo),
                    type = TravelProfileEditTextItemShape(""),
                    onClick = {
                        dialogState.value = MediaOptionSheetUIState()
                        cameraImageType = EditProfileImageType.COVER
                        cameraImageUri = cameraFileUri(context)
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    },
                    valueArrangement = Arrangement.End,
                )
                // The library option goes through coverImageLauncher, so the pick is always
                // dispatched as a cover update.
                EditProfileContentItem(
                    title = stringResource(R.string.edit_profile_choose_from_library),
                    type = TravelProfileEditTextItemShape(""),
                    onClick = {
                        dialogState.value = MediaOptionSheetUIState()
                        coverImageLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                        )
                    },
                    valueArrangement = Arrangement.End,
                )
            }
        }

        // Confirming hides the dialog and then opens the system's details page for this app's
        // package, where the camera permission can be granted.
        if (showSettingDialog) {
            GoToSettingDialog(
                onDismiss = { showSettingDialog = false },
                onConfirm = {
                    showSettingDialog = false
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null),
                        ),
                    )
                },
            )
        }
    }
}

/**
 * An image row's state: the picked image's (its refusal, or Finished once saved) when the pick was for
 * this row, the upload's progress otherwise (a failed upload is the error dialog).
 */
private fun EditProfileState.imageState(category: ImageCategory): TravelProgressiveImageState? {
    // The takeIf filter makes a row show state only for the category last edited, so an avatar
    // upload never shows a spinner or banner on the cover.
    val model = mediaUploadState.mediaModel?.takeIf { mediaUploadState.editType == category } ?: return null
    return when {
        // Error and Finished come first so that they are shown even while screenState still reads
        // Uploading.
        model.state is TravelProgressiveImageState.Error || model.state == TravelProgressiveImageState.Finished -> model.state
        // Loading(0) is a fixed value, so the row shows that an upload is in progress but no real
        // percentage.
        screenState == ImageUploadState.Uploading -> TravelProgressiveImageState.Loading(0)
        else -> model.state
    }
}

/** The file a captured cover is written to (the app's file provider, which the view model gives no persistable grant). */
private fun cameraFileUri(context: android.content.Context): Uri? = runCatching {
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(context.cacheDir, "profile_camera.jpg"))
}.getOrNull()

/**
 * Both buttons are placed in the confirm slot inside one Row, side by side. An outside tap does
 * not close the dialog, but the back press still calls onDismiss through onDismissRequest.
 */
@Composable
private fun GoToSettingDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row {
                TextButton(onClick = onDismiss) {
                    TravelText(stringResource(R.string.cancel))
                }
                TextButton(onClick = onConfirm) {
                    TravelText(stringResource(R.string.edit_profile_go_to_setting))
                }
            }
        },
        modifier = modifier,
        title = { TravelText(stringResource(R.string.edit_profile_setting_dialog_title)) },
        text = { TravelText(stringResource(R.string.edit_profile_setting_dialog_message)) },
        containerColor = TravelTheme.colors.canvasFloat,
        properties = DialogProperties(dismissOnClickOutside = false),
        shape = TravelTheme.radius.large,
    )
}

/**
 * Previews a text row with a value and chevron; the click does nothing.
 */
@Preview
@Composable
fun PreviewEditProfileContentItemText() {
    TravelTheme {
        EditProfileContentItem(
            title = "Nickname",
            type = TravelProfileEditTextItemShape("Traveler"),
            onClick = {},
        )
    }
}

/**
 * Previews a toggle row in its checked state. Since onClick does nothing, tapping does not change
 * it.
 */
@Preview
@Composable
fun PreviewEditProfileContentItemToggle() {
    TravelTheme {
        EditProfileContentItem(
            title = "Public profile",
            type = TravelProfileEditToggleItemShape(true),
            onClick = {},
        )
    }
}

/**
 * Previews the avatar section with no URL, so it shows the default user figure, and the Initial
 * state, so it shows no banner.
 */
@Preview
@Composable
fun PreviewEditProfileImageItem() {
    TravelTheme {
        EditProfileImageItem(
            type = EditProfileImageType.ICON,
            imageState = TravelProgressiveImageState.Initial,
            imageUrl = null,
            onClick = {},
        )
    }
}

/**
 * Previews the settings dialog with no-op buttons.
 */
@Preview
@Composable
fun PreviewGoToSettingDialog() {
    TravelTheme {
        GoToSettingDialog(
            onDismiss = {},
            onConfirm = {},
        )
    }
}
