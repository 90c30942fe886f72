package ru.dalterel.mock.sbp

/**
 * Describes the running platform by a readable name; AndroidPlatform supplies it on Android.
 */
interface Platform {
  val name: String
}
