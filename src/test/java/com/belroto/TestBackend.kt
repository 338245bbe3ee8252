package com.belroto

import com.belroto.network.constants.Constants
import stubs.backend.BackendServer

/** The backend stand-in that every test of the sandbox shares. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer(Constants.aesStrAddCount).start() }
}
