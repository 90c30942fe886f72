package ru.dalterel.mock.sbp

import android.app.Application
import ru.dalterel.mock.sbp.di.initKoin

/**
 * Application class that starts Koin dependency injection in onCreate, before any activity is
 * created.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        initKoin()
    }
}
