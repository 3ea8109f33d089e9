package app.postreview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// 업로드 중 다이얼로그 표시용
val UploadingDialogContent: @Composable (PaddingValues) -> Unit = {
    PostReviewUploadingDialog(
        totalCount = 30,
        uploadedCount = 10,
        onExitClick = remember { { } }
    )
}
