package com.belroto.weather

import com.belroto.StandIns

/** The app as tests and the start command run it: the stand-ins start before App.onCreate. */
class TestApp : App() {
    override fun onCreate() {
        StandIns.start()
        super.onCreate()
    }
}
