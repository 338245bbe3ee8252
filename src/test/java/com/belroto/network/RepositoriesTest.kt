/*
 * Robolectric tests that call Repositories' app and ad endpoints against the shared backend. They
 * check how answers map onto Result: success data, HTTP error codes, defaults for missing fields
 * and request headers. Each test stores an OAID first. Calls that need a user rely on login()
 * storing the returned token in MMKV, where later requests pick it up.
 */
package com.belroto.network

import com.belroto.StandIns
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val backend = StandIns.backend

    @Before
    fun init() {
        // Requests carry this OAID as a header, as the last test checks, so it is stored before
        // any call.
        MMKVUtil.put(MMKVConstant.APP_OAID, "oaid-123456")
    }

    /**
     * The token from userLogin goes under APP_TOKEN, so the calls that follow run as this user
     * until another login replaces it.
     */
    private fun login(code: String): String = runBlocking {
        val token = (Repositories.appRepository.userLogin(code) as Result.Success).data
        MMKVUtil.put(MMKVConstant.APP_TOKEN, token)
        token
    }

    @Test
    fun loginThenUserGetMapsTheUser() = runBlocking {
        login("code1234")
        val user = Repositories.appRepository.userGet()
        assertEquals("微信用户1234", (user as Result.Success).data.nickName)
        assertTrue(user.data.userId.isNotEmpty())
    }

    @Test
    fun refusedCallsAreErrors() = runBlocking {
        MMKVUtil.put(MMKVConstant.APP_TOKEN, "no-such-token")
        // An unknown token maps to Result.Error with code 401. After a valid login, collecting an
        // unknown id maps to 404.
        assertEquals(401, (Repositories.appRepository.userGet() as Result.Error).code)
        login("c1")
        assertEquals(404, (Repositories.appRepository.userCollect("nope") as Result.Error).code)
    }

    @Test
    fun adConfigKeepsDefaultsOfMissingFields() = runBlocking {
        // adConfig is copied and restored in finally; otherwise the removed fields would stay
        // missing for later tests.
        val saved = LinkedHashMap(backend.adConfig)
        backend.adConfig.remove("downloadType")
        backend.adConfig.remove("ecpmPrice")
        backend.adConfig["insertCount"] = 3
        try {
            val config = (Repositories.adRepository.getAdConfig("oaid-123456", "imei") as Result.Success).data
            assertEquals(3, config.insertCount)
            // The missing fields keep the parsed config's defaults, downloadType "0" and ecpmPrice
            // 0.5, while the field still sent, insertCount 3, arrives as given.
            assertEquals("0", config.downloadType)
            assertEquals(0.5, config.ecpmPrice, 0.0)
        } finally {
            backend.adConfig.clear()
            backend.adConfig.putAll(saved)
        }
    }

    @Test
    fun goodsAddCountSignIsAccepted() = runBlocking {
        login("c2")
        // Reading the count before and after makes the check hold whatever count the user started
        // with; one accepted goodsAddCount adds exactly 1.
        val before = (Repositories.appRepository.remainingCount() as Result.Success).data
        assertTrue(Repositories.appRepository.goodsAddCount() is Result.Success)
        assertEquals(before + 1, (Repositories.appRepository.remainingCount() as Result.Success).data)
    }

    @Test
    fun feedbackSendsPhoneAndContent() = runBlocking {
        login("c3")
        assertTrue(Repositories.appRepository.feedbackCreate("13800000000", "很好用") is Result.Success)
        assertEquals(mapOf("phone" to "13800000000", "content" to "很好用"), backend.feedbacks.last())
    }

    @Test
    fun oaidHeaderIsLeftOutOnlyForConfigByCity() = runBlocking {
        Repositories.adRepository.getAdConfig("oaid-123456", "imei")
        val config = backend.requestHeaders.last { it[":path"] == "/dmc/config/getAdConfig" }
        assertEquals("oaid-123456", config["oaid"])
        assertEquals("1", config["projectid"])
        Repositories.adRepository.getConfigByCity()
        // Only getConfigByCity's request lacks the oaid header. getAdConfig's request carries the
        // oaid and the project id "1" from Constant.projectId.
        assertFalse(backend.requestHeaders.last { it[":path"] == "/dmc/config/getConfigByCity" }.containsKey("oaid"))
    }
}
