/* Stand-in for landscapist's image components (see com/skydoves/landscapist/Landscapist.kt). */
package com.skydoves.landscapist.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The plugins of an image; the app registers none. */
class ImageComponent

@Composable
fun rememberImageComponent(block: ImageComponent.() -> Unit): ImageComponent = remember { ImageComponent().apply(block) }
