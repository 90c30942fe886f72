/*
 * Exposes lazily built maps from resource name to resource for each resource kind, as extensions
 * on Res. The drawable and string maps are filled once, on first access, by the collector
 * functions declared alongside the resources. The string array, plural and font maps are never
 * filled and stay empty. Each map is held mutable in private but exposed only as a read-only Map.
 */
package ru.dalterel.mock.sbp

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Opt-in is required because the collector it calls is marked InternalResourceApi.
 */
@OptIn(InternalResourceApi::class)
private val allDrawableResourcesMap by lazy {
  mutableMapOf<String, DrawableResource>().also { collection ->
    `_collectCommonMainDrawable0Resources`(collection)
  }
}

internal val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesMap

@OptIn(InternalResourceApi::class)
private val allStringResourcesMap by lazy {
  mutableMapOf<String, StringResource>().also { collection ->
    `_collectCommonMainString0Resources`(collection)
  }
}

internal val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesMap

/**
 * No collector feeds this map, so lookups in it always miss.
 */
private val allStringArrayResourcesMap by lazy {
  mutableMapOf<String, StringArrayResource>()
}

internal val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesMap

private val allPluralStringResourcesMap by lazy {
  mutableMapOf<String, PluralStringResource>()
}

internal val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesMap

private val allFontResourcesMap by lazy {
  mutableMapOf<String, FontResource>()
}

internal val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesMap
