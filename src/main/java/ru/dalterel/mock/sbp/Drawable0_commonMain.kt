/*
 * Declares the only drawable resource. It is built lazily with a single item that points at its
 * XML file under the module's resource prefix, and the collector registers it by name in the
 * drawable map.
 */
package ru.dalterel.mock.sbp

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/ru.dalterel.mock.sbp/"

private val composeMultiplatformDrawable: DrawableResource by 
	lazy { DrawableResource("drawable:compose_multiplatform", setOf(
      ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
    )) }

public val Res.drawable.compose_multiplatform: DrawableResource
  get() = composeMultiplatformDrawable
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The key must equal the name part of the resource id, because lookups in allDrawableResources
  // use it.
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
}
