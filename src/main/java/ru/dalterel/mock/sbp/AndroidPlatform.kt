package ru.dalterel.mock.sbp

import android.os.Build

/**
 * Reports the platform name as "Android" followed by the device's SDK level, for example "Android
 * 34".
 */
class AndroidPlatform : Platform {
	override val name: String = "Android ${Build.VERSION.SDK_INT}"
}
