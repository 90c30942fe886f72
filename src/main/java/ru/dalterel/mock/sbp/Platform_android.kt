package ru.dalterel.mock.sbp

/**
 * Returns a new instance on every call.
 */
fun getPlatform(): Platform = AndroidPlatform()

/**
 * The backend's URL: the JVM system property sbp.baseUrl where it is set, else the fixed default.
 */
val baseUrl: String
    get() = System.getProperty("sbp.baseUrl", "https://backend.example")
