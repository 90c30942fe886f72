/*
 * Root of the generated resource accessors. It reads raw bytes or resolves a URI for a path
 * relative to the module's resource directory. The empty nested objects serve only as receivers
 * for the per-kind extension properties.
 */
package ru.dalterel.mock.sbp

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.dalterel.mock.sbp/$path")

  @OptIn(InternalResourceApi::class)
  fun getUri(path: String): String = getResourceUri("composeResources/ru.dalterel.mock.sbp/$path")

  object array

  object drawable

  object font

  object plurals

  object string
}
