package ru.dalterel.mock.sbp

/**
 * Returns a new instance on every call.
 */
actual fun getPlatform(): Platform = AndroidPlatform()

/**
 * On Android this is always the same fixed value.
 */
actual val baseUrl: String
    get() = "https://backend.example"
